// Stand-in for BottomSheetBuilder's BottomSheetItemClickListener (not served).
package com.github.rubensousa.bottomsheetbuilder;

import android.view.MenuItem;

public interface BottomSheetItemClickListener {
    void onBottomSheetItemClick(MenuItem item);
}
