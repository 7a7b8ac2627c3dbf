/*
 * Fills the home screen list, turning each MainModel into a row with a title and an icon taken
 * from a drawable resource id. The list, an optional OnQuranManClickListener and an optional text
 * size are stored on the adapter and applied in onBindViewHolder. changeData and setTextSizes both
 * call notifyDataSetChanged, so every row is bound again with the new values.
 */
package com.taltaro.aya.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltaro.aya.Models.MainModel;
import com.taltaro.aya.R;

import java.util.List;

/**
 * Home Page Adapter
 */
public class MianAdapter extends RecyclerView.Adapter<MianAdapter.ViewHolder> {
    /**
     * May be null, which getItemCount reports as zero rows, so onBindViewHolder never reads it.
     */
    private List<MainModel> list;
    private OnQuranManClickListener onQuranManClickListener;
    private int textSize = 0;
    private Context context;
    public MianAdapter(List<MainModel> list, Context context) {
        this.list = list;
        this.context = context;
    }

    /**
     * Only rows bound after this call get the click handler, because no rebind is requested here.
     */
    public void setOnQuranManClickListener(OnQuranManClickListener onQuranManClickListener) {
        this.onQuranManClickListener = onQuranManClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.items_home, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MainModel mainItem = list.get(position);
        holder.title.setText(mainItem.getNameItem());
        // getImgl must return a drawable resource id, because setImageResource takes a resource id
        // and not a path or URL.
        holder.image.setImageResource(mainItem.getImgl());
        if (textSize != 0) {
            holder.title.setTextSize(textSize);
        }
        if (onQuranManClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener receives the index and the item captured when this row was
                    // bound.
                    onQuranManClickListener.OnItemClick(position, mainItem);
                }
            });
        }
    }

    /**
     * Zero is ignored, so the size can only be changed to another non-zero value and never reset
     * to the layout size.
     */
    public void setTextSizes(int textSize) {
        if (textSize != 0) {
            this.textSize = textSize;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    public void changeData(List<MainModel> data) {
        this.list = data;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView image;
        TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image_item);
            title = itemView.findViewById(R.id.title_item);
        }
    }

    public interface OnQuranManClickListener {
        void OnItemClick(int position, MainModel mainItem);
    }
}
