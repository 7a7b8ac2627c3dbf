/*
 * Lists downloaded suras held as OfflineQuranModel rows, taking each title from the file name at
 * the end of the model's path. Each row has a play image, a stop image and a Quran image. Each
 * image forwards the row's position and model to its own listener interface, and the Quran image
 * also passes the cleaned sura name. A listener only takes effect on rows bound after it is set,
 * and changeData replaces the list and rebinds every row.
 */
package com.taltaro.aya.Activities.QuranListen.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltaro.aya.Activities.QuranListen.Room.OfflineQuranModel;
import com.taltaro.aya.R;

import java.util.List;

public class OfflineSurasAdapter extends RecyclerView.Adapter<OfflineSurasAdapter.ViewHolder> {

    OnStopAudioClickListener onStopAudioClickListener;
    private  OnPlayAudioClickListener onPlayAudioClickListener;
    private OnReadQuranClickListener onReadQuranClickListener;
    private List<OfflineQuranModel> data;

    public OfflineSurasAdapter(List<OfflineQuranModel> data) {
        this.data = data;
    }

    public void setOnStopAudioClickListener(OnStopAudioClickListener onStopAudioClickListener) {
        this.onStopAudioClickListener = onStopAudioClickListener;
    }

    public void setOnPlayAudioClickListener(OnPlayAudioClickListener onPlayAudioClickListener) {
        this.onPlayAudioClickListener = onPlayAudioClickListener;
    }

    public void setOnReadQuranClickListener(OnReadQuranClickListener onReadQuranClickListener) {
        this.onReadQuranClickListener = onReadQuranClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_off_quran,viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        final OfflineQuranModel model = data.get(position);
        // Keeps everything after the last "/", so "/files/Yasin7.mp3" gives "Yasin7.mp3". With no
        // slash, lastIndexOf returns -1 and the whole path is kept.
        final String name = model.getPath().substring(model.getPath().lastIndexOf("/")+1);
        viewHolder.quran.setImageResource(R.drawable.ayaquran);
        // Removing every digit and then every "mp" strips the reciter id and most of the
        // extension. For example, "Yasin7.mp3" becomes "Yasin.mp", then "Yasin.", and that result
        // follows the fixed prefix.
        viewHolder.sura.setText(" سورة "+name.replaceAll("\\d","").replace("mp",""));
        // Each handler is set only when its listener exists at bind time. A recycled row whose
        // listener was never set keeps whatever handler it had before.
        if (onPlayAudioClickListener != null){
            viewHolder.play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPlayAudioClickListener.onPlay(position,model);
                }
            });
        }
        if (onStopAudioClickListener != null){
            viewHolder.pause.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onStopAudioClickListener.onStop(position,model);
                }
            });
        }
        if (onReadQuranClickListener != null){
            viewHolder.quran.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The read listener receives the same cleaned name shown in the title, but
                    // without the prefix.
                    onReadQuranClickListener.onRead(position,model,name.replaceAll("\\d","").replace("mp",""));
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return data==null?0: data.size();
    }
    public void changeData(List<OfflineQuranModel> items){
        this.data = items;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView sura;
        ImageView play,pause,quran;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            sura = itemView.findViewById(R.id.sura_name);
            play = itemView.findViewById(R.id.play);
            pause = itemView.findViewById(R.id.stop);
            // The Quran image is both the row's picture and the tap target for reading.
            quran = itemView.findViewById(R.id.imageView4);
        }
    }
    public interface OnPlayAudioClickListener{
        void onPlay(int position, OfflineQuranModel model);
    }
    public interface OnReadQuranClickListener{
        void onRead(int position, OfflineQuranModel model, String name);
    }
    public interface OnStopAudioClickListener{
        void onStop(int position, OfflineQuranModel model);
    }
}
