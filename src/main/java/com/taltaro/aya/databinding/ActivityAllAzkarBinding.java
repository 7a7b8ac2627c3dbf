/*
 * Typed access to the views of R.layout.activity_all_azkar. A RecyclerView and a FrameLayout are
 * held in final fields. The static methods either inflate that layout or attach to a view already
 * inflated from it. Each non-deprecated entry point supplies DataBindingUtil.getDefaultComponent()
 * and forwards to the deprecated overload that takes an explicit component, so the real work
 * happens in ViewDataBinding.
 */
package com.taltaro.aya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taltaro.aya.R;

public abstract class ActivityAllAzkarBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView AllAzkarRecycleView;

  @NonNull
  public final FrameLayout adViewContainer;

  /**
   * The constructor is protected and the class is abstract, so callers get instances from inflate
   * or bind instead of new. _localFieldCount is handed unchanged to ViewDataBinding.
   */
  protected ActivityAllAzkarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView AllAzkarRecycleView, FrameLayout adViewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.AllAzkarRecycleView = AllAzkarRecycleView;
    this.adViewContainer = adViewContainer;
  }

  @NonNull
  public static ActivityAllAzkarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAllAzkarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new hierarchy is added to root. With false, root is used only to
    // resolve the layout params of the layout's top view.
    return ViewDataBinding.<ActivityAllAzkarBinding>inflateInternal(inflater, R.layout.activity_all_azkar, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAllAzkarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAllAzkarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach getRoot() itself, for example as an activity's
    // content view.
    return ViewDataBinding.<ActivityAllAzkarBinding>inflateInternal(inflater, R.layout.activity_all_azkar, null, false, component);
  }

  public static ActivityAllAzkarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAllAzkarBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for view. The cast assumes that
    // view was inflated from activity_all_azkar.
    return (ActivityAllAzkarBinding)bind(component, view, R.layout.activity_all_azkar);
  }
}
