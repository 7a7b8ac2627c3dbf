// Stand-in for BottomSheetBuilder's BottomSheetMenuDialog (not served): a material BottomSheetDialog listing the menu's items.
package com.github.rubensousa.bottomsheetbuilder;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/** One row per visible item (icon and title); a tap closes the sheet and hands the item to the listener. */
public class BottomSheetMenuDialog extends BottomSheetDialog {
    BottomSheetMenuDialog(Context context, int theme, Menu menu, BottomSheetItemClickListener listener) {
        super(context, theme);
        Context themed = getContext();
        float density = themed.getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);
        TypedValue background = new TypedValue();
        themed.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, background, true);
        LinearLayout list = new LinearLayout(themed);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setPadding(0, padding / 2, 0, padding / 2);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (!item.isVisible()) continue;
            TextView row = new TextView(themed);
            row.setText(item.getTitle());
            row.setTextSize(16);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setMinHeight((int) (48 * density));
            row.setPadding(padding, 0, padding, 0);
            row.setCompoundDrawablePadding(padding * 2);
            row.setCompoundDrawablesRelativeWithIntrinsicBounds(item.getIcon(), null, null, null);
            row.setBackgroundResource(background.resourceId);
            row.setEnabled(item.isEnabled());
            row.setOnClickListener(v -> {
                dismiss();
                if (listener != null) listener.onBottomSheetItemClick(item);
            });
            list.addView(row);
        }
        setContentView(list);
    }
}
