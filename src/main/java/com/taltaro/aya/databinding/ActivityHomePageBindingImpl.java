/*
 * Concrete binding for the home page layout. It maps the inflated view tree into an array, hands
 * the array slots to ActivityHomePageBinding's fields, and keeps one dirty-flag word that the
 * binding cycle sets and clears. The layout has no variables or expressions, so a rebind only
 * clears that word.
 */
package com.taltaro.aya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltaro.aya.R;

public class ActivityHomePageBindingImpl extends ActivityHomePageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each id gets a slot in the bindings array. Slot 0 is kept for the root layout, so the five
    // ids fill slots 1 to 5 and mapBindings is asked for 6 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fs, 1);
    sViewsWithIds.put(R.id.allTitle, 2);
    sViewsWithIds.put(R.id.all, 3);
    sViewsWithIds.put(R.id.fg, 4);
    sViewsWithIds.put(R.id.recycleViwHome, 5);
  }

  public ActivityHomePageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityHomePageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot numbers decide the casts: for example, all was given slot 3, so bindings[3] becomes the
    // TextView, and the root container comes from slot 0.
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[2]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (androidx.constraintlayout.widget.Guideline) bindings[4]
      , (androidx.constraintlayout.widget.Guideline) bindings[1]
      , (androidx.recyclerview.widget.RecyclerView) bindings[5]
      );
    this.container.setTag(null);
    setRootTag(root);
    // The field initializer has already set every flag bit, because field initializers run after
    // super returns. This call narrows the word to 0x1 and schedules a rebind.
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
      // Stays true from invalidateAll until executeBindings next runs.
      return mDirtyFlags != 0;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
