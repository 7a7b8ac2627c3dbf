/*
 * Concrete binding for activity_read_sura that finds its views once and runs an empty rebind
 * cycle, because it declares no variables and observes no fields. The static sViewsWithIds table
 * gives each view id a slot. The public constructor has mapBindings walk the root into a 12-slot
 * array, and the private one casts those slots into the base-class fields. mDirtyFlags ties the
 * cycle together: invalidateAll sets it, requestRebind schedules executeBindings, which clears it,
 * and hasPendingBindings reports whether that has happened yet.
 */
package com.taltaro.aya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taltaro.aya.R;

public class ActivityReadSuraBindingImpl extends ActivityReadSuraBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 to 11 because slot 0 holds the root view, which is why mapBindings
        // below is asked for 12 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bor, 1);
        sViewsWithIds.put(R.id.sura_name, 2);
        sViewsWithIds.put(R.id.count, 3);
        sViewsWithIds.put(R.id.type, 4);
        sViewsWithIds.put(R.id.juz, 5);
        sViewsWithIds.put(R.id.page, 6);
        sViewsWithIds.put(R.id.read_recycleview, 7);
        sViewsWithIds.put(R.id.progressBar, 8);
        sViewsWithIds.put(R.id.top, 9);
        sViewsWithIds.put(R.id.adView_container, 10);
        sViewsWithIds.put(R.id.seeeekbar, 11);
    }

    public ActivityReadSuraBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityReadSuraBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root ConstraintLayout in slot 0 becomes the parent field, and every other index
        // repeats the slot number given to its id above; for example, seeeekbar is 11.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[10]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (ProgressBar) bindings[8]
            , (RecyclerView) bindings[7]
            , (SeekBar) bindings[11]
            , (TextView) bindings[2]
            , (Guideline) bindings[9]
            , (TextView) bindings[4]
            );
        // Clears the root's tag before setRootTag stores this binding on the root view, so
        // DataBindingUtil.getBinding(root) can find it later.
        this.parent.setTag(null);
        setRootTag(root);
        // The field initializer set every bit of mDirtyFlags after super() returned; invalidateAll
        // narrows that to 1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a pass is pending, and one bit is enough because nothing
                // is tracked separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
