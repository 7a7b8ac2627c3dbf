/*
 * Lists reciters from the reciters API model, showing each reciter's name, rewaya and surah count.
 * The Context passed in is used only to read the surah label string for the count line. The data,
 * an optional OnReciterClickListener and a text size are kept on the adapter and read whenever a
 * row is bound. changeData and setTextSizes replace these values and call notifyDataSetChanged to
 * redraw every row.
 */
package com.taltaro.aya.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltaro.aya.APIs.Reciters.RecitersItem;
import com.taltaro.aya.R;

import java.util.List;

/**
 * Reciters List Adapter
 */
public class RecitersAdapter extends RecyclerView.Adapter<RecitersAdapter.ViewHolder> {

    /**
     * Null is allowed and shows as an empty list.
     */
    private List<RecitersItem> data;
    private OnReciterClickListener onReciterClickListener;
    private int textSize = 0;
    private Context context;
    public RecitersAdapter(List<RecitersItem> data, Context context) {
        this.data = data;
        this.context = context;
    }

    public void setOnReciterClickListener(OnReciterClickListener onReciterClickListener) {
        this.onReciterClickListener = onReciterClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.reciters_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecitersAdapter.ViewHolder viewHolder, int position) {
        final RecitersItem model = data.get(position);
        viewHolder.reciterName.setText(model.getName());
        viewHolder.rewaya.setText(model.getRewaya());
        // Joins the count, a space and the localized surah label, so a count of 114 produces "114
        // " followed by that label.
        viewHolder.count.setText(model.getCount()+" "+context.getString(R.string.surah));
        // The handler is attached only if a listener was set before this bind; a listener
        // registered later applies only once rows are bound again.
        if (onReciterClickListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onReciterClickListener.onClicked(position, model);
                }
            });
        }
        // All three text lines get the same size, read as sp.
        if (textSize != 0) {
            viewHolder.reciterName.setTextSize(textSize);
            viewHolder.rewaya.setTextSize(textSize);
            viewHolder.count.setTextSize(textSize);
        }
    }

    /**
     * Zero is rejected, so this cannot restore the layout's sizes once another value has been set.
     */
    public void setTextSizes(int textSize) {
        if (textSize != 0) {
            this.textSize = textSize;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        if (data == null) {
            return 0;
        }
        return data.size();
    }

    public void changeData(List<RecitersItem> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public interface OnReciterClickListener {
        void onClicked(int pos, RecitersItem data);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView reciterImage;
        TextView reciterName, count,rewaya;

        public ViewHolder(View itemView) {
            super(itemView);
            reciterImage = itemView.findViewById(R.id.reciterImage);
            reciterName = itemView.findViewById(R.id.reciterName);
            count = itemView.findViewById(R.id.downloadingView);
            rewaya = itemView.findViewById(R.id.rewaya);
        }
    }
}
