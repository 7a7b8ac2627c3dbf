/*
 * Gives typed access to the three views of the local azkar layout: an ad container, a list and a
 * search field. Instances come from inflate, which builds R.layout.activity_local_azkar, or from
 * bind, which wraps an existing view of that layout. The overloads without a component parameter
 * supply DataBindingUtil's default component and defer to the deprecated variants. Only those
 * variants call into ViewDataBinding.
 */
package com.taltaro.aya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taltaro.aya.R;

public abstract class ActivityLocalAzkarBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final RecyclerView localAzkarRecycleView;

  @NonNull
  public final SearchView searchView;

  protected ActivityLocalAzkarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adViewContainer, RecyclerView localAzkarRecycleView, SearchView searchView) {
    // ViewDataBinding keeps the binding component, the root view and the local field count. This
    // class only stores the three view references, in parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewContainer = adViewContainer;
    this.localAzkarRecycleView = localAzkarRecycleView;
    this.searchView = searchView;
  }

  @NonNull
  public static ActivityLocalAzkarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Every public entry point ends in one of the two inflateInternal calls or the bind call
    // below, so changing the layout id requires editing all three.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityLocalAzkarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_local_azkar, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLocalAzkarBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and defers to the two-argument inflate below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityLocalAzkarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given and attachToRoot false, the returned root has no layout parameters from
    // a container, and it is not yet shown.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_local_azkar, null, false, component);
  }

  @NonNull
  public static ActivityLocalAzkarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityLocalAzkarBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding attached to a view built from R.layout.activity_local_azkar. The result
    // is cast because the ViewDataBinding helper returns the base type.
    return (ActivityLocalAzkarBinding)bind(component, view, R.layout.activity_local_azkar);
  }
}
