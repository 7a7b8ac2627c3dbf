/*
 * Concrete binding for activity_shekh_audios that finds its twelve named views and the root once,
 * then keeps an empty rebind cycle, since no variables or observed fields exist. sViewsWithIds
 * gives each id a slot, and mapBindings fills a 13-slot array from the root. The private
 * constructor casts the slots into the base-class fields and keeps slot 0, the root
 * ConstraintLayout, in mboundView0. mDirtyFlags is set by invalidateAll and cleared by the
 * executeBindings pass that requestRebind schedules, and hasPendingBindings reads it in between.
 */
package com.taltaro.aya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sybetia.lavafab.LavaFab;
import com.taltaro.aya.R;

public class ActivityShekhAudiosBindingImpl extends ActivityShekhAudiosBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 to 12; slot 0 is reserved for the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.audioRecycleView, 1);
        sViewsWithIds.put(R.id.progressBar, 2);
        sViewsWithIds.put(R.id.constraintLayout4, 3);
        sViewsWithIds.put(R.id.linearLayout5, 4);
        sViewsWithIds.put(R.id.back, 5);
        sViewsWithIds.put(R.id.play, 6);
        sViewsWithIds.put(R.id.next, 7);
        sViewsWithIds.put(R.id.start, 8);
        sViewsWithIds.put(R.id.seekBar, 9);
        sViewsWithIds.put(R.id.end, 10);
        sViewsWithIds.put(R.id.adView_container, 11);
        sViewsWithIds.put(R.id.lava_fab, 12);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityShekhAudiosBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count is 13: the twelve id slots plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityShekhAudiosBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base-class field order, not slot order; for example,
        // adViewContainer takes slot 11 and lavaFab slot 12.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[11]
            , (RecyclerView) bindings[1]
            , (ImageView) bindings[5]
            , (ConstraintLayout) bindings[3]
            , (TextView) bindings[10]
            , (LavaFab) bindings[12]
            , (LinearLayout) bindings[4]
            , (ImageView) bindings[7]
            , (ImageView) bindings[6]
            , (ProgressBar) bindings[2]
            , (SeekBar) bindings[9]
            , (TextView) bindings[8]
            );
        // The root has no id entry and no base-class field, so it is kept here from slot 0.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The all-ones value from the field initializer is replaced by 1, and the first pass is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns false because the constructor registered 0 local fields, so no field change can
        // request a rebind.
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
