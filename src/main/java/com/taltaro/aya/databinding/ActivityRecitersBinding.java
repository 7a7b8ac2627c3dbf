/*
 * Holds typed, non-null references to the five views of the activity_reciters layout, and the
 * static factories that build the binding. Every inflate overload reaches
 * ViewDataBinding.inflateInternal with R.layout.activity_reciters, and both bind overloads work on
 * a view already inflated from that layout. Overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent(). The protected constructor only stores what it is given,
 * so a subclass must find the views and pass them in field order.
 */
package com.taltaro.aya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.taltaro.aya.R;

public abstract class ActivityRecitersBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final TextInputLayout layout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recitersRecycleView;

  @NonNull
  public final EditText search;

  /**
   * Each argument is stored unchanged in the field at the same position; nothing here inflates or
   * searches the view tree.
   */
  protected ActivityRecitersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adViewContainer, TextInputLayout layout, ProgressBar progressBar,
      RecyclerView recitersRecycleView, EditText search) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewContainer = adViewContainer;
    this.layout = layout;
    this.progressBar = progressBar;
    this.recitersRecycleView = recitersRecycleView;
    this.search = search;
  }

  @NonNull
  public static ActivityRecitersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecitersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true adds the inflated tree to root right away, while false only uses
    // root for layout parameters.
    return ViewDataBinding.<ActivityRecitersBinding>inflateInternal(inflater, R.layout.activity_reciters, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecitersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecitersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the caller must put the returned root on screen itself.
    return ViewDataBinding.<ActivityRecitersBinding>inflateInternal(inflater, R.layout.activity_reciters, null, false, component);
  }

  @NonNull
  public static ActivityRecitersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecitersBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from activity_reciters; the returned binding reuses that tree rather
    // than inflating a new one.
    return (ActivityRecitersBinding)bind(component, view, R.layout.activity_reciters);
  }
}
