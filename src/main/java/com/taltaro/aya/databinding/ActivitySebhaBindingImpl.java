/*
 * Concrete binding for activity_sebha that locates its sixteen named views plus the root once,
 * then runs an empty rebind cycle, since it declares no variables and observes no fields.
 * sViewsWithIds assigns each id a slot, and mapBindings fills a 17-slot array from the root tree.
 * The private constructor casts the slots into the base-class fields and keeps slot 0, the root
 * ConstraintLayout, in mboundView0. invalidateAll sets mDirtyFlags and calls requestRebind;
 * executeBindings later clears the flag, and hasPendingBindings is true only in between.
 */
package com.taltaro.aya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taltaro.aya.R;

public class ActivitySebhaBindingImpl extends ActivitySebhaBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run 1 to 16, leaving slot 0 for the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.reset, 1);
        sViewsWithIds.put(R.id.addZekr, 2);
        sViewsWithIds.put(R.id.sebahRecycleView, 3);
        sViewsWithIds.put(R.id.screen, 4);
        sViewsWithIds.put(R.id.count_value_display, 5);
        sViewsWithIds.put(R.id.adView_container, 6);
        sViewsWithIds.put(R.id.textView, 7);
        sViewsWithIds.put(R.id.imageView2, 8);
        sViewsWithIds.put(R.id.guideline2, 9);
        sViewsWithIds.put(R.id.view, 10);
        sViewsWithIds.put(R.id.myName, 11);
        sViewsWithIds.put(R.id.mySum, 12);
        sViewsWithIds.put(R.id.rankingRecycleView, 13);
        sViewsWithIds.put(R.id.textView4, 14);
        sViewsWithIds.put(R.id.textView6, 15);
        sViewsWithIds.put(R.id.sebhaProgressBar, 16);
    }
    /**
     * The root ConstraintLayout has no id entry above and no matching field in the base class, so
     * this private field holds it.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivitySebhaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count is 17: the 16 id slots plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivitySebhaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index here must equal the number put for that id in sViewsWithIds, e.g. addZekr is
        // 2.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[6]
            , (ImageView) bindings[2]
            , (TextView) bindings[5]
            , (Guideline) bindings[9]
            , (ImageView) bindings[8]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (RecyclerView) bindings[13]
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            , (RecyclerView) bindings[3]
            , (ProgressBar) bindings[16]
            , (TextView) bindings[7]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (View) bindings[10]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag, then setRootTag stores this binding on root so
        // DataBindingUtil.getBinding(root) can return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones value, which the field initializer set after super() returned,
        // with 1, and schedules the first pass.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag: no view is written here, so views keep the values the layout
            // gave them unless other code changes them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
