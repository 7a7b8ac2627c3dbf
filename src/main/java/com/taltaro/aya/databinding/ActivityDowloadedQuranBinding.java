/*
 * Binding for R.layout.activity_dowloaded_quran that exposes five views as final fields: two
 * FrameLayouts, a RecyclerView, an ImageView and a TextView. The static methods produce the
 * binding either by inflating the layout or by binding an existing view from it. The overloads
 * without a component use DataBindingUtil.getDefaultComponent() and pass through to the deprecated
 * overloads, which call ViewDataBinding.
 */
package com.taltaro.aya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taltaro.aya.R;

public abstract class ActivityDowloadedQuranBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final RecyclerView downloadRecycleView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final FrameLayout offlineContainer;

  @NonNull
  public final TextView textView3;

  /**
   * adViewContainer and offlineContainer are both FrameLayouts. Swapping their arguments would
   * compile yet bind each field to the other container. _localFieldCount is passed to
   * ViewDataBinding untouched.
   */
  protected ActivityDowloadedQuranBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout adViewContainer, RecyclerView downloadRecycleView,
      ImageView imageView3, FrameLayout offlineContainer, TextView textView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewContainer = adViewContainer;
    this.downloadRecycleView = downloadRecycleView;
    this.imageView3 = imageView3;
    this.offlineContainer = offlineContainer;
    this.textView3 = textView3;
  }

  @NonNull
  public static ActivityDowloadedQuranBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDowloadedQuranBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated views are added under root only when attachToRoot is true. With false, root at
    // most supplies layout params for the top view.
    return ViewDataBinding.<ActivityDowloadedQuranBinding>inflateInternal(inflater, R.layout.activity_dowloaded_quran, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDowloadedQuranBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDowloadedQuranBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixes the parent to null and attachToRoot to false, so the returned getRoot() has no parent
    // until the caller adds it.
    return ViewDataBinding.<ActivityDowloadedQuranBinding>inflateInternal(inflater, R.layout.activity_dowloaded_quran, null, false, component);
  }

  public static ActivityDowloadedQuranBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDowloadedQuranBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding that ViewDataBinding builds for the activity_dowloaded_quran layout id.
    // The cast holds only for a view inflated from that layout.
    return (ActivityDowloadedQuranBinding)bind(component, view, R.layout.activity_dowloaded_quran);
  }
}
