/*
 * Binds the suras screen's layout to its views. The static table gives each view with an id a
 * slot, and mapBindings fills an 11-slot array from the root. The private constructor then passes
 * the slots to the superclass's typed view fields. The layout has no variables, so binding work is
 * limited to the mDirtyFlags bit. invalidateAll sets that bit, hasPendingBindings reads it and
 * executeBindings clears it, each under the instance lock.
 */
package com.taltaro.aya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltaro.aya.R;

public class ActivitySurasBindingImpl extends ActivitySurasBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // No included layouts, so mapBindings finds views through sViewsWithIds alone.
    sIncludes = null;
    // Slot 0 is the root; the ids take slots 1 to 10 in layout order.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.SurasRecycleView, 1);
    sViewsWithIds.put(R.id.back, 2);
    sViewsWithIds.put(R.id.play, 3);
    sViewsWithIds.put(R.id.next, 4);
    sViewsWithIds.put(R.id.start, 5);
    sViewsWithIds.put(R.id.seekBar, 6);
    sViewsWithIds.put(R.id.end, 7);
    sViewsWithIds.put(R.id.progressBar, 8);
    sViewsWithIds.put(R.id.adView_container, 9);
    sViewsWithIds.put(R.id.fragment_container, 10);
  }
  // The root has no id, so it is held here only to clear its tag.
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public ActivitySurasBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 11 is the slot count: the root in slot 0 plus the ten ids. A slot whose id is not found in
    // the inflated layout stays null, and so does the superclass field that receives it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ActivitySurasBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Argument order follows the superclass constructor, not slot order.
    super(bindingComponent, root, 0
      , (androidx.recyclerview.widget.RecyclerView) bindings[1]
      , (android.widget.FrameLayout) bindings[9]
      , (android.widget.ImageView) bindings[2]
      , (android.widget.TextView) bindings[7]
      , (android.widget.FrameLayout) bindings[10]
      , (android.widget.ImageView) bindings[4]
      , (android.widget.ImageView) bindings[3]
      , (android.widget.ProgressBar) bindings[8]
      , (android.widget.SeekBar) bindings[6]
      , (android.widget.TextView) bindings[5]
      );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Tags the root with this binding, so a later lookup from the root view returns this object.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 1 is ever set here, and any nonzero value counts as pending.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There are no variables or expressions, so binding only clears the flag.
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no change ever asks for a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
