// Stand-in for BottomSheetBuilder (not served): builds a BottomSheetMenuDialog from a menu resource.
package com.github.rubensousa.bottomsheetbuilder;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;

import androidx.appcompat.view.menu.MenuBuilder;

public class BottomSheetBuilder {
    /** The one mode the app uses: the items as a list. */
    public static final int MODE_LIST = 0;

    private final Context context;
    private final int theme;
    private Menu menu;
    private BottomSheetItemClickListener itemClickListener;

    public BottomSheetBuilder(Context context, int theme) {
        this.context = context;
        this.theme = theme;
    }

    /**
     * The mode is ignored here, so the sheet always lists its items; the real builder uses the
     * mode to choose the layout.
     */
    public BottomSheetBuilder setMode(int mode) {
        return this;
    }

    public BottomSheetBuilder setMenu(int menuRes) {
        menu = new MenuBuilder(context);
        new MenuInflater(context).inflate(menuRes, menu);
        return this;
    }

    public BottomSheetBuilder setItemClickListener(BottomSheetItemClickListener listener) {
        itemClickListener = listener;
        return this;
    }

    public BottomSheetMenuDialog createDialog() {
        return new BottomSheetMenuDialog(context, theme, menu == null ? new MenuBuilder(context) : menu, itemClickListener);
    }
}
