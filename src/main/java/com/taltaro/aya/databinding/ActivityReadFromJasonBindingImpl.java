/*
 * Concrete binding for the read-from-json layout. It maps the inflated view tree into a ten-slot
 * array and passes the slots to ActivityReadFromJasonBinding's fields. It then tracks one
 * dirty-flag word through invalidateAll, hasPendingBindings and executeBindings. The layout
 * declares no variables or expressions, so executeBindings only clears the word.
 */
package com.taltaro.aya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltaro.aya.R;

public class ActivityReadFromJasonBindingImpl extends ActivityReadFromJasonBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Ids take slots 1 to 9, and slot 0 belongs to the root layout. The largest slot is 9, so
    // mapBindings is asked for 10 slots.
    sViewsWithIds.put(R.id.bor, 1);
    sViewsWithIds.put(R.id.sura_name, 2);
    sViewsWithIds.put(R.id.count, 3);
    sViewsWithIds.put(R.id.type, 4);
    sViewsWithIds.put(R.id.juz, 5);
    sViewsWithIds.put(R.id.page, 6);
    sViewsWithIds.put(R.id.read_recycleview, 7);
    sViewsWithIds.put(R.id.top, 8);
    sViewsWithIds.put(R.id.adView_container, 9);
  }

  public ActivityReadFromJasonBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActivityReadFromJasonBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast reads the slot that its id received. For example, adView_container has slot 9, so
    // bindings[9] becomes the FrameLayout, while parent, the root, is bindings[0]. The count of 0
    // means no observable fields are watched.
    super(bindingComponent, root, 0
      , (android.widget.FrameLayout) bindings[9]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[6]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (androidx.recyclerview.widget.RecyclerView) bindings[7]
      , (android.widget.TextView) bindings[2]
      , (androidx.constraintlayout.widget.Guideline) bindings[8]
      , (android.widget.TextView) bindings[4]
      );
    // The root was located by its tag during mapping. Clearing that tag and then calling
    // setRootTag ties this binding to the root view.
    this.parent.setTag(null);
    setRootTag(root);
    // By now the field initializer has set every flag bit. invalidateAll lowers the word to 0x1
    // and requests a rebind.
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
      // True from invalidateAll until the next executeBindings clears the word.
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
    // Always false, because with a local field count of 0 there is no observed field to react to.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variable is stored here; every call returns true whatever the id.
    return true;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
