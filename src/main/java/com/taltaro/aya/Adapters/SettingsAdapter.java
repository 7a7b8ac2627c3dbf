/*
 * Builds the settings list, where each SettingsModel row shows an icon from a drawable resource, a
 * title and a languages line. A caller registers an OnLanguageClickeListener to react to taps on a
 * whole row and may set a text size; both are read when rows are bound. changeData swaps in a new
 * list and setTextSizes a new size, and each then calls notifyDataSetChanged to rebind every row.
 */
package com.taltaro.aya.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltaro.aya.Models.SettingsModel;
import com.taltaro.aya.R;

import java.util.List;

/**
 * Home Settings Adapter
 */
public class SettingsAdapter extends RecyclerView.Adapter<SettingsAdapter.ViewHolder> {

    /**
     * Kept by reference from the caller; null shows as no rows.
     */
    private List<SettingsModel> list;
    private OnLanguageClickeListener onLanguageClickeListener;
    private int textSize = 0;

    public SettingsAdapter(List<SettingsModel> list) {
        this.list = list;
    }

    public void setOnLanguageClickeListener(OnLanguageClickeListener onLanguageClickeListener) {
        this.onLanguageClickeListener = onLanguageClickeListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.settings_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final SettingsModel sItem = list.get(position);
        holder.icon.setImageResource(sItem.getIcon());
        holder.title.setText(sItem.getTitle());
        // If getLanguages returns an int, setText treats it as a string resource id rather than as
        // literal text.
        holder.languages.setText(sItem.getLanguages());
        if (onLanguageClickeListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Arguments go item first and index second, the reverse of the order used by
                    // the other adapters' listeners.
                    onLanguageClickeListener.OnLanguageClicked(sItem, position);
                }
            });
        }
        // Only the title is resized; the languages line keeps the size from its layout.
        if (textSize != 0) {
            holder.title.setTextSize(textSize);
        }
    }

    /**
     * A zero size is ignored, so the previous size stays in effect.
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

    public void changeData(List<SettingsModel> data) {
        this.list = data;
        notifyDataSetChanged();
    }

    public interface OnLanguageClickeListener {
        void OnLanguageClicked(SettingsModel data, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView icon;
        TextView languages;

        public ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.sIcon);
            title = itemView.findViewById(R.id.sTitle);
            languages = itemView.findViewById(R.id.languages);
        }
    }
}
