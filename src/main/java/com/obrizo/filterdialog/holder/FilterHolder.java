/*
 * Binds one filter row by showing the item's name and, when a listener is set, highlighting the
 * row if the listener reports it selected or else giving it the theme's selectable background.
 * Clicks on the title are passed to the listener with the row's layout position.
 */
package com.obrizo.filterdialog.holder;

import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.obrizo.filterdialog.R;
import com.obrizo.filterdialog.base.BaseHolder;
import com.obrizo.filterdialog.model.FilterItem;

public class FilterHolder extends BaseHolder<FilterItem> implements View.OnClickListener {

    private TextView titleTxt;

    public FilterHolder(View itemView) {
        super(itemView);
        titleTxt = itemView.findViewById(R.id.titleTxt);
    }

    @Override
    public void bind(FilterItem item) {
        titleTxt.setText(item.getName());
        // Saved before the background change, which can replace the view's padding; all four sides
        // are then reset to this left value.
        int padding = titleTxt.getPaddingLeft();
        if (getListener() != null) {
            if (getListener().isSelected(item)) {
                titleTxt.setBackgroundResource(R.color.filterdialog_row_selected);
            } else {
                TypedValue outValue = new TypedValue();
                getContext().getTheme().resolveAttribute(R.attr.selectableItemBackground, outValue, true);
                titleTxt.setBackgroundResource(outValue.resourceId);
            }
        }
        titleTxt.setPadding(padding, padding, padding, padding);
        titleTxt.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Log.i(TAG, "Row clicked!");
        if (getListener() != null) {
            getListener().onClickListener(v, getLayoutPosition());
        }
    }
}
