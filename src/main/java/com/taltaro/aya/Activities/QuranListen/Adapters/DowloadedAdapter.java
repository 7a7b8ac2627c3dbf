/*
 * Shows a list of strings as rows of the reciters_item layout, putting each string into that row's
 * reciterName text view. A listener that is set before rows bind receives the position of the
 * tapped row. An optional text size, set through setTextSizes, is applied to every row as it
 * binds, and changeData swaps in a whole new list.
 */
package com.taltaro.aya.Activities.QuranListen.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltaro.aya.R;

import java.util.List;

public class DowloadedAdapter extends RecyclerView.Adapter<DowloadedAdapter.VewHolder> {

    private List<String> data;
    private int textSize = 0;
    private OnReciterClickListener onReciterClickListener;


    public DowloadedAdapter(List<String> data) {
        this.data = data;
    }

    public void setOnReciterClickListener(OnReciterClickListener onReciterClickListener) {
        this.onReciterClickListener = onReciterClickListener;
    }

    @NonNull
    @Override
    public VewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.reciters_item,parent,false);
        return new VewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VewHolder holder, final int position) {
        holder.textView.setText(data.get(position));
        // The click handler is attached only if a listener exists when the row binds. The position
        // passed on is the one captured at bind time.
        if (onReciterClickListener != null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onReciterClickListener.onClick(position);
                }
            });
        }
        // Zero means no size was set, so rows keep the size from the layout.
        if (textSize != 0){
            holder.textView.setTextSize(textSize);
        }

    }

    public void setTextSizes(int textSize) {
        // A zero argument keeps the current size and triggers no refresh. A non-zero value rebinds
        // every row with the new size.
        if (textSize != 0){
            this.textSize = textSize;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is drawn and nothing is read from it.
        return data==null ?0: data.size();
    }

    public class VewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        public VewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.reciterName);
        }
    }
    public void changeData(List<String> items){
        this.data = items;
        notifyDataSetChanged();
    }

    public interface OnReciterClickListener{
        void onClick(int position);
    }
}
