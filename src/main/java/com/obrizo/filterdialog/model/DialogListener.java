/*
 * Callback interfaces that return either a list of chosen filter items or one item.
 */
package com.obrizo.filterdialog.model;

import java.util.List;

public class DialogListener {

    public interface Multiple{
        void onResult(List<FilterItem> selectedItems);
    }

    public interface Single{
        void onResult(FilterItem selectedItem);
    }
}
