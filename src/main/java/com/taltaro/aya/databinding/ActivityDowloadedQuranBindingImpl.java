/*
 * Builds the binding for the downloaded Quran screen, whose FrameLayout root holds an image, a
 * text view, a list, the ad container and an offline container, all found by id in one tree walk.
 * With no variables declared, rebinding does no view work: invalidateAll marks one dirty bit,
 * requestRebind schedules executeBindings, and that only clears it.
 */
package com.taltaro.aya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltaro.aya.R;

public class ActivityDowloadedQuranBindingImpl extends ActivityDowloadedQuranBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is the root; the ids take slots 1 to 5 in layout order.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imageView3, 1);
    sViewsWithIds.put(R.id.textView3, 2);
    sViewsWithIds.put(R.id.downloadRecycleView, 3);
    sViewsWithIds.put(R.id.adView_container, 4);
    sViewsWithIds.put(R.id.offlineContainer, 5);
  }
  // The root has no id, so it is held here only to clear its tag.
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public ActivityDowloadedQuranBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array length 6 is the root plus the five ids. The superclass receives them in its own
    // parameter order: for example, slot 4 (ad container) comes first and slot 2 (text view) comes
    // last.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityDowloadedQuranBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Argument order follows the superclass constructor, not slot order.
    super(bindingComponent, root, 0
      , (android.widget.FrameLayout) bindings[4]
      , (androidx.recyclerview.widget.RecyclerView) bindings[3]
      , (android.widget.ImageView) bindings[1]
      , (android.widget.FrameLayout) bindings[5]
      , (android.widget.TextView) bindings[2]
      );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Narrows the all-ones start value to bit 0, the only flag this binding uses;
        // hasPendingBindings stays true until executeBindings clears it.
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
