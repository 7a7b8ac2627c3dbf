/*
 * Shows the surah list on the home screen, each row holding the surah name, a fixed Quran icon and
 * a download icon. Taps are not taken on the whole row: the name, the Quran icon and the download
 * icon each report to their own listener, and those listeners decide what happens. The data list
 * and a text size are stored on the adapter, and changeData and setTextSizes call
 * notifyDataSetChanged so that every row is bound again.
 */
package com.taltaro.aya.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltaro.aya.Models.SurasModel;
import com.taltaro.aya.R;

import java.util.List;

/**
 * Home Screen Quran Items Adapter shows Surahs
 */
public class SurasAdapter extends RecyclerView.Adapter<SurasAdapter.ViewHolder> {

    private List<SurasModel> data;
    private OnSuraClickListener onSuraClickListener;
    private OpenQuranClickListener openQuranClickListener;
    private OnDownloadClockListener onDownloadClockListener;
    private int textSize = 0;

    public SurasAdapter(List<SurasModel> data) {
        this.data = data;
    }

    public void setOnSuraClickListener(OnSuraClickListener onSuraClickListener) {
        this.onSuraClickListener = onSuraClickListener;
    }

    public void setOpenQuranClickListener(OpenQuranClickListener openQuranClickListener) {
        this.openQuranClickListener = openQuranClickListener;
    }

    public void setOnDownloadClickListener(OnDownloadClockListener onDownloadClockListener) {
        this.onDownloadClockListener = onDownloadClockListener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.sura_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        SurasModel model = data.get(position);
        // Prefixes the name with spaces and a dash, so a name "X" is shown as "   -   X".
        viewHolder.sura.setText("   -   " + model.getNames());
        // Set on every bind, so every row shows the same Quran icon whatever its model holds.
        viewHolder.quran.setImageResource(R.drawable.ayaquran);

        // The Quran and download handlers sit inside this check, so they are attached only when a
        // sura listener is also set; setting only the other two listeners leaves both icons
        // without handlers.
        if (onSuraClickListener != null) {
            // Each lambda captures this bind's position and model; changeData rebinds every row,
            // which refreshes them.
            viewHolder.sura.setOnClickListener(view -> {
                onSuraClickListener.onSuraClicked(position, model);
            });
            if (openQuranClickListener != null) {
                viewHolder.quran.setOnClickListener(view -> {
                    openQuranClickListener.onOpenQuran(position, model);
                });
            }
            if (onDownloadClockListener!=null){
                viewHolder.download.setOnClickListener(view -> {
                    onDownloadClockListener.onDownload(position, model);
                });
            }
        }
        // Only the name text is resized, read as sp; the icons keep their layout size.
        if (textSize != 0) {
            viewHolder.sura.setTextSize(textSize);
        }
    }

    /**
     * Zero is ignored, so the size cannot be cleared once it has been set.
     */
    public void setTextSizes(int textSize) {
        if (textSize != 0) {
            this.textSize = textSize;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // Null data counts as zero rows, so onBindViewHolder never reads it.
        if (data == null) {
            return 0;
        }
        return data.size();
    }

    public void changeData(List<SurasModel> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public interface OnSuraClickListener {
        void onSuraClicked(int pos, SurasModel data);
    }

    public interface OpenQuranClickListener {
        void onOpenQuran(int pos, SurasModel data);
    }

    public interface OnDownloadClockListener {
        void onDownload(int pos, SurasModel data);
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView sura;
        ImageView quran, download;

        public ViewHolder(View itemView) {
            super(itemView);
            quran = itemView.findViewById(R.id.quranIcone);
            sura = itemView.findViewById(R.id.sura);
            download = itemView.findViewById(R.id.download);
        }
    }
}
