/*
 * Shows a list of hadith books in a RecyclerView, one row per model with its name and a download
 * icon. The owner supplies the list through the constructor or changeData and sets two callbacks,
 * and onBindViewHolder wires a tap on the name to the book callback and a tap on the icon to the
 * download callback, each receiving the row position and its model. A text size given to
 * setTextSizes reaches every name on the next full rebind.
 */
package com.taltaro.aya.Activities.Hadith.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltaro.aya.Activities.Hadith.Models.HadithBooksModel;
import com.taltaro.aya.R;

import java.util.List;

public class HadithBooksAdapter extends RecyclerView.Adapter<HadithBooksAdapter.ViewHolder> {

    /**
     * May be null, in which case getItemCount reports zero rows and nothing is bound.
     */
    private List<HadithBooksModel> data;
    private OnBookClickListener onBookClickListener;
    private OnDownloadClockListener onDownloadClockListener;

    public interface OnBookClickListener {
        void onBookClicked(int position, com.taltaro.aya.Activities.Hadith.Models.HadithBooksModel item);
    }

    public void setOnBookClickListener(OnBookClickListener onBookClickListener) {
        this.onBookClickListener = onBookClickListener;
    }

    public void setOnDownloadClickListener(OnDownloadClockListener onDownloadClockListener){
        this.onDownloadClockListener = onDownloadClockListener;
    }

    public interface OnDownloadClockListener {
        void onDownload(int position, com.taltaro.aya.Activities.Hadith.Models.HadithBooksModel item);
    }

    public HadithBooksAdapter(List<HadithBooksModel> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public HadithBooksAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.hadith_book_item, parent, false);
        return new HadithBooksAdapter.ViewHolder(view);
    }

    /**
     * Zero means keep the size from the layout; setTextSizes only stores non-zero values, so once
     * set it stays in force.
     */
    private int textSize =0 ;
    @Override
    public void onBindViewHolder(@NonNull HadithBooksAdapter.ViewHolder holder, final int position) {
        final HadithBooksModel model = data.get(position);
        holder.bookName.setText(model.getHadithBookName());

        // Listeners are attached at bind time, so one set after rows are bound reaches them only
        // when they are rebound.
        if (onBookClickListener != null)
            holder.bookName.setOnClickListener(v -> onBookClickListener.onBookClicked(position, model));

        if (onDownloadClockListener != null)
            holder.download.setOnClickListener(v -> onDownloadClockListener.onDownload(position,model));

        if(textSize != 0)
            holder.bookName.setTextSize(textSize);
    }

    /**
     * A zero argument is ignored; any other value triggers a full rebind, so passing 14 resizes
     * every visible name to 14 sp.
     */
    public void setTextSizes(int textSize) {
        if (textSize != 0) {
            this.textSize = textSize;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public void changeData(List<HadithBooksModel> items) {
        this.data = items;
        notifyDataSetChanged();

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView bookName;
        ImageView download;

        public ViewHolder(View itemView) {
            super(itemView);
            bookName = itemView.findViewById(R.id.hadithBookName);
            download =  itemView.findViewById(R.id.downloadBook);
        }
    }
}
