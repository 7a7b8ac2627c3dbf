/*
 * Shows a searchable single-choice list in an AlertDialog. Setters store the title, hint, names
 * and close behaviour, and show() then inflates the layout, wires the close button, search box and
 * list, and builds the dialog. items holds every name, shown holds those matching the search text,
 * and the inner Adapter draws shown, refiltering and redrawing on each text change. A tap records
 * the item as selected, redraws so rows can mark it, and passes it to the listener. Both the close
 * button and a cancel go through onClose.
 */
package com.obrizo.filterdialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrizo.filterdialog.base.BaseHolder;
import com.obrizo.filterdialog.holder.FilterHolder;
import com.obrizo.filterdialog.model.DialogListener;
import com.obrizo.filterdialog.model.FilterItem;
import com.obrizo.filterdialog.utils.UtilsDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A dialog in the caller's window: a title bar with a close button, a search box, and the list,
 * narrowed to the names that contain the typed text. A tap hands the item to the listener.
 */
public class FilterDialog {

    private final Activity activity;
    private String toolbarTitle;
    private String searchBoxHint;
    /**
     * Every entry, in setList order; filter() rebuilds shown from it.
     */
    private final List<FilterItem> items = new ArrayList<>();
    private final List<FilterItem> shown = new ArrayList<>();
    /**
     * Compared by identity in isSelected. It survives dispose() and a later show(), but setList
     * makes new FilterItem objects, so an earlier selection then matches no row.
     */
    private FilterItem selected;
    private boolean backButton = true;
    private boolean backPressed = true;
    private OnCloseListener onCloseListener;
    private AlertDialog dialog;

    public FilterDialog(Activity activity) {
        this.activity = activity;
    }

    public void setToolbarTitle(String toolbarTitle) {
        this.toolbarTitle = toolbarTitle;
    }

    public void setSearchBoxHint(String searchBoxHint) {
        this.searchBoxHint = searchBoxHint;
    }

    /**
     * Replaces the entries. An open dialog's list picks them up only on the next filter pass,
     * which is the next typed change or show().
     */
    public void setList(List<String> names) {
        items.clear();
        for (String name : names) {
            items.add(new FilterItem(name));
        }
    }

    /**
     * Hides the title bar's close button.
     */
    public void disableBackButton() {
        backButton = false;
    }

    /**
     * Whether the device's back key closes the dialog.
     */
    public void backPressedEnabled(boolean enabled) {
        backPressed = enabled;
    }

    public void setOnCloseListener(OnCloseListener onCloseListener) {
        this.onCloseListener = onCloseListener;
    }

    public void show(final DialogListener.Single listener) {
        View view = LayoutInflater.from(activity).inflate(R.layout.filterdialog_dialog, null);
        ((TextView) view.findViewById(R.id.filterdialog_title)).setText(toolbarTitle);
        View close = view.findViewById(R.id.filterdialog_close);
        close.setVisibility(backButton ? View.VISIBLE : View.GONE);
        close.setOnClickListener(v -> onClose());
        final Adapter adapter = new Adapter(listener);
        RecyclerView recyclerView = view.findViewById(R.id.filterdialog_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        EditText search = view.findViewById(R.id.filterdialog_search);
        search.setHint(searchBoxHint);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The whole current text is refiltered each time, so deleting characters widens
                // the list again.
                filter(s.toString());
                adapter.notifyDataSetChanged();
            }
        });
        // Fills shown with every item before the dialog appears, since an empty query matches any
        // name.
        filter("");
        // With backPressed false the dialog is not cancelable, so the back key leaves it open and
        // only the close button reaches onClose.
        dialog = UtilsDialog.createAlertDialog(activity).setView(view).setCancelable(backPressed).create();
        // A cancel, such as the back key when cancelable, takes the same onClose path as the close
        // button.
        dialog.setOnCancelListener(d -> onClose());
        dialog.show();
    }

    /**
     * Closes the dialog; it can be shown again.
     */
    public void dispose() {
        // Clearing the reference makes a second dispose() a no-op.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * A set OnCloseListener takes over closing: dispose() is then not called here, so after a
     * close-button tap the listener must call it to remove the dialog.
     */
    private void onClose() {
        if (onCloseListener != null) {
            onCloseListener.onClose();
        } else {
            dispose();
        }
    }

    private void filter(String text) {
        // Both sides are trimmed or lower-cased with Locale.ROOT, so this is a case-insensitive
        // substring match that ignores the device locale: "  Ab" becomes "ab" and matches "Cab"
        // and "ABBA". An empty query matches every name.
        String query = text.trim().toLowerCase(Locale.ROOT);
        shown.clear();
        for (FilterItem item : items) {
            if (item.getName().toLowerCase(Locale.ROOT).contains(query)) {
                shown.add(item);
            }
        }
    }

    public interface OnCloseListener {
        void onClose();
    }

    private class Adapter extends RecyclerView.Adapter<FilterHolder> implements BaseHolder.Listener<FilterItem> {
        private final DialogListener.Single listener;

        Adapter(DialogListener.Single listener) {
            this.listener = listener;
        }

        @Override
        public FilterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            FilterHolder holder = new FilterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.filterdialog_row, parent, false));
            holder.setListener(this);
            return holder;
        }

        @Override
        public void onBindViewHolder(FilterHolder holder, int position) {
            // Rows index into shown, not items, so positions refer to the filtered list.
            holder.bind(shown.get(position));
        }

        @Override
        public int getItemCount() {
            return shown.size();
        }

        @Override
        public boolean isSelected(FilterItem item) {
            return item == selected;
        }

        @Override
        public void onClickListener(View view, int position) {
            // Positions outside shown, such as -1, are ignored.
            if (position < 0 || position >= shown.size()) return;
            selected = shown.get(position);
            // Redraws every row so both the old and the new selection marks update before the
            // listener runs.
            notifyDataSetChanged();
            listener.onResult(selected);
        }
    }
}
