/*
 * Holds the FrameLayout and RecyclerView of R.layout.activity_all_quran and offers static ways to
 * obtain a binding. Each way either inflates the layout fresh or wraps a view that was already
 * inflated from it. The undeprecated overloads fill in DataBindingUtil.getDefaultComponent() and
 * delegate to the component-taking overloads. Those overloads pass the layout id to
 * ViewDataBinding.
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

public abstract class ActivityAllQuranBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final RecyclerView allQuranRecycleView;

  /**
   * Instances come from the static factories, since the class is abstract and this constructor is
   * protected. Each final field is assigned exactly once, here.
   */
  protected ActivityAllQuranBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adViewContainer, RecyclerView allQuranRecycleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewContainer = adViewContainer;
    this.allQuranRecycleView = allQuranRecycleView;
  }

  @NonNull
  public static ActivityAllQuranBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAllQuranBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. It is attached to only when attachToRoot is true; otherwise it serves just
    // to size the inflated top view.
    return ViewDataBinding.<ActivityAllQuranBinding>inflateInternal(inflater, R.layout.activity_all_quran, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAllQuranBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAllQuranBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload inflates with no parent and does not attach, so the root view's layout params
    // are not resolved against a parent. The caller places getRoot() itself.
    return ViewDataBinding.<ActivityAllQuranBinding>inflateInternal(inflater, R.layout.activity_all_quran, null, false, component);
  }

  public static ActivityAllQuranBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAllQuranBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, which holds only when view was inflated from
    // activity_all_quran.
    return (ActivityAllQuranBinding)bind(component, view, R.layout.activity_all_quran);
  }
}
