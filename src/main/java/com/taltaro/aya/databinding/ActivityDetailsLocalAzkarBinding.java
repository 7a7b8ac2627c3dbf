/*
 * Gives typed access to the RecyclerView and FrameLayout of R.layout.activity_details_local_azkar.
 * Static inflate methods create the hierarchy, and bind methods attach to a view that already
 * holds it. The non-deprecated methods resolve the component with
 * DataBindingUtil.getDefaultComponent() before delegating. The deprecated ones hand the layout id
 * and component to ViewDataBinding.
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

public abstract class ActivityDetailsLocalAzkarBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView AzkarRecycleView;

  @NonNull
  public final FrameLayout adViewContainer;

  /**
   * Both view references are set once here and are final afterwards. Because the class is
   * abstract, instances are reached through the static factories rather than this constructor.
   */
  protected ActivityDetailsLocalAzkarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView AzkarRecycleView, FrameLayout adViewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.AzkarRecycleView = AzkarRecycleView;
    this.adViewContainer = adViewContainer;
  }

  @NonNull
  public static ActivityDetailsLocalAzkarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDetailsLocalAzkarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_details_local_azkar. root is attached to only when attachToRoot is true,
    // and a null root leaves the top view's layout params unresolved.
    return ViewDataBinding.<ActivityDetailsLocalAzkarBinding>inflateInternal(inflater, R.layout.activity_details_local_azkar, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDetailsLocalAzkarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDetailsLocalAzkarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching. getRoot() is therefore detached and must be
    // placed by the caller, for example as an activity's content view.
    return ViewDataBinding.<ActivityDetailsLocalAzkarBinding>inflateInternal(inflater, R.layout.activity_details_local_azkar, null, false, component);
  }

  public static ActivityDetailsLocalAzkarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDetailsLocalAzkarBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding uses the layout id to create the binding for view. The cast to this type
    // holds only if view was inflated from activity_details_local_azkar.
    return (ActivityDetailsLocalAzkarBinding)bind(component, view, R.layout.activity_details_local_azkar);
  }
}
