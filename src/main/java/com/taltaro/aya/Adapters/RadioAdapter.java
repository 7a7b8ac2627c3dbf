/*
 * Binds a list of radio channels to rows and forwards each row's play and stop taps, with position
 * and item, to listeners set by the screen. changeData swaps the whole list, setTextSizes resizes
 * every name, and both redraw all rows.
 */
package com.taltaro.aya.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltaro.aya.APIs.RadioResponse.RadiosItem;
import com.taltaro.aya.R;

import java.util.List;

/**
 * Radio channels list: each row shows the channel name with a play and a stop button.
 */
public class RadioAdapter extends RecyclerView.Adapter<RadioAdapter.ViewHolder> {

    private List<RadiosItem> data;
    private OnPlayClickListener onPlayClickListener;
    private OnStopClickListener onStopClickListener;
    /**
     * 0 means the layout's own text size. Once a size is set it cannot go back to 0, since
     * setTextSizes ignores 0.
     */
    private int textSize = 0;

    public RadioAdapter(List<RadiosItem> data) {
        this.data = data;
    }

    public void setOnPlayClickListener(OnPlayClickListener onPlayClickListener) {
        this.onPlayClickListener = onPlayClickListener;
    }

    public void setOnStopClickListener(OnStopClickListener onStopClickListener) {
        this.onStopClickListener = onStopClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.radio_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        final RadiosItem model = data.get(position);
        viewHolder.name.setText(model.getName());
        // Listeners are looked up at tap time, so listeners set after binding still get taps. The
        // position is the one captured when the row was bound.
        viewHolder.play.setOnClickListener(view -> {
            if (onPlayClickListener != null) onPlayClickListener.onPlay(position, model);
        });
        viewHolder.stop.setOnClickListener(view -> {
            if (onStopClickListener != null) onStopClickListener.onStop(position, model);
        });
        // TextView.setTextSize(float) reads the value as sp.
        if (textSize != 0) {
            viewHolder.name.setTextSize(textSize);
        }
    }

    /**
     * Zero is ignored, as in the other adapters.
     */
    public void setTextSizes(int textSize) {
        if (textSize != 0) {
            this.textSize = textSize;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // A null list, from the constructor or from changeData, shows as empty.
        if (data == null) {
            return 0;
        }
        return data.size();
    }

    public void changeData(List<RadiosItem> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public interface OnPlayClickListener {
        void onPlay(int pos, RadiosItem data);
    }

    public interface OnStopClickListener {
        void onStop(int pos, RadiosItem data);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView name, play, stop;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.radioName);
            play = itemView.findViewById(R.id.radioPlay);
            stop = itemView.findViewById(R.id.radioStop);
        }
    }
}
