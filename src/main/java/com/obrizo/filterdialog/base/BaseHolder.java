/*
 * Base for list row holders: subclasses fill the row in bind(), and the adapter that creates the
 * holder installs a Listener, through which the row asks whether its item is selected and reports
 * clicks by position.
 */
package com.obrizo.filterdialog.base;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder that binds one item and reports to a listener that owns the selection.
 */
public abstract class BaseHolder<T> extends RecyclerView.ViewHolder {

    /**
     * Simple name of the runtime subclass, not of BaseHolder.
     */
    protected final String TAG = getClass().getSimpleName();
    private Listener<T> listener;

    public BaseHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(T item);

    public Listener<T> getListener() {
        return listener;
    }

    public void setListener(Listener<T> listener) {
        this.listener = listener;
    }

    public Context getContext() {
        return itemView.getContext();
    }

    public interface Listener<T> {
        boolean isSelected(T item);

        void onClickListener(View view, int position);
    }
}
