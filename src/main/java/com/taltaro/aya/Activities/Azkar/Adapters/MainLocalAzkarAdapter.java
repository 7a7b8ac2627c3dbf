/*
 * Shows chapter names from a list of MainLocalAzkarModel entries in local_azkar_item rows, and
 * passes the clicked position and model to an optional item-click listener. changeData swaps the
 * list and setTextSizes changes the font, and both redraw every row. The listener must be set
 * before binding, because rows bound while it is null get no click handler.
 */
package com.taltaro.aya.Activities.Azkar.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltaro.aya.Activities.Azkar.Models.MainLocalAzkarModel;
import com.taltaro.aya.R;

import java.util.List;

public class MainLocalAzkarAdapter extends RecyclerView.Adapter<MainLocalAzkarAdapter.ViewHolder> {

    private List<MainLocalAzkarModel> list;
    private OnItemClickListener HomeItemClick;
    /**
     * Zero keeps the layout's size; setTextSizes ignores zero, so once a size is set it can only
     * be changed to another nonzero value.
     */
    private int textSize = 0;
    public Context context;

    public MainLocalAzkarAdapter(List<MainLocalAzkarModel> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setHomeItemClick(OnItemClickListener HomeItemClick) {
        this.HomeItemClick = HomeItemClick;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.local_azkar_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final MainLocalAzkarModel model = list.get(position);

        holder.chapterName.setText(model.getChapterName());

        // The handler is attached only when a listener exists. It keeps the position and model
        // from this bind.
        if (HomeItemClick != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HomeItemClick.OnItemClick(position, model);

                }
            });
        }
        if (textSize != 0)
            holder.chapterName.setTextSize(textSize);

    }

    public void setTextSizes(int textSize) {
        // Zero is rejected here, so no redraw happens and the current size stays as it is.
        if (textSize != 0) {
            this.textSize = textSize;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row binds before data arrives.
        if (list == null)
            return 0;
        return list.size();
    }

    public void changeData(List<MainLocalAzkarModel> items) {
        list = items;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView chapterName, chapterId, categoryId;

        public ViewHolder(@NonNull final View itemView) {
            super(itemView);
            chapterName = itemView.findViewById(R.id.chapterName);
        }

    }

    public interface OnItemClickListener {
        void OnItemClick(int position, MainLocalAzkarModel mainLocalAzkarModel);
    }
}
