/*
 * Binds a list of AzkarModel entries to azkar_item rows, each showing the text, translation,
 * reference and count, with a "more" view that reports the entry, its position and its shown text
 * to an optional share listener. changeData swaps the list and setTextSizes changes the font size,
 * and both redraw every row. The listener has to be set before rows are bound, because a row only
 * gets the click handler if a listener exists when it binds.
 */
package com.taltaro.aya.Activities.Azkar.Adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltaro.aya.Activities.Azkar.Models.AzkarModel;
import com.taltaro.aya.Base.BaseActivity;
import com.taltaro.aya.R;

import java.util.List;

public class AzkarAdapter extends RecyclerView.Adapter<AzkarAdapter.ViewHolder> {

    private List<AzkarModel> list;
    private OnShareClickListener onShareClickListener;
    /**
     * Zero means "keep the size from the layout"; any other value is passed to
     * TextView.setTextSize, which reads it as sp.
     */
    private int textSize = 0;

    public AzkarAdapter(List<AzkarModel> list) {
        this.list = list;
    }

    public void setOnShareClickListener(OnShareClickListener onShareClickListener) {
        this.onShareClickListener = onShareClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.azkar_item, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final AzkarModel model = list.get(position);
        holder.azkar.setText(model.getAzkar());
        // Only the user language decides whether the translation row is hidden; the row's own data
        // does not.
        if (BaseActivity.getUserLang().equals("ar")) {
            holder.trans.setVisibility(View.GONE);
        }
        // An empty reference hides its row so that no blank line is left in the item.
        if (model.getAzkarRef().isEmpty())
            holder.ref.setVisibility(View.GONE);
        else
            holder.ref.setVisibility(View.VISIBLE);

        holder.trans.setText(model.getAzkarTrans());
        holder.ref.setText(model.getAzkarRef());
        // A nonzero size set through setTextSizes reaches each row as it binds, since setTextSizes
        // redraws every row.
        if (textSize != 0)
            holder.azkar.setTextSize(textSize);

        holder.azkarNumber.setText(model.getAzkarNumber());
        if (onShareClickListener != null) {
            // The lambda keeps this bind's position and model, and reads the azkar text only when
            // the click happens.
            holder.more.setOnClickListener(view -> onShareClickListener.OnShareClicked(model, position, String.valueOf(holder.azkar.getText())));
        }

    }

    public void changeData(List<AzkarModel> items) {
        list = items;
        notifyDataSetChanged();
    }

    public void setTextSizes(int textSize) {
        this.textSize = textSize;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // With a null list the adapter shows no rows, so it can be built before any data exists.
        if (list == null)
            return 0;
        return list.size();

    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView azkar, trans, ref, azkarNumber;
        ImageView more;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            azkar = itemView.findViewById(R.id.azkar);
            trans = itemView.findViewById(R.id.trans);
            ref = itemView.findViewById(R.id.ref);
            azkarNumber = itemView.findViewById(R.id.re);
            more = itemView.findViewById(R.id.more);
        }

    }

    public interface OnShareClickListener {
        void OnShareClicked(AzkarModel azkarModel, int pos, String azkr);

    }
}
