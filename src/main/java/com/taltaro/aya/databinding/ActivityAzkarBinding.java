/*
 * Binding for R.layout.activity_azkar that exposes seven views as final fields, including a
 * RecyclerView, a SeekBar, a ProgressBar and the play ImageView. The static inflate methods build
 * the layout, and the bind methods wrap an existing view from it. The plain overloads default the
 * component through DataBindingUtil.getDefaultComponent(). The deprecated overloads pass an
 * explicit component on to ViewDataBinding.
 */
package com.taltaro.aya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taltaro.aya.R;

public abstract class ActivityAzkarBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView AzkarRecycleView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final TextView end;

  @NonNull
  public final ImageView play;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView start;

  /**
   * Parameter order has to match the assignments below. Because start and end are both TextViews,
   * swapping them in a call would still compile but wire each field to the other view.
   * _localFieldCount goes straight to ViewDataBinding.
   */
  protected ActivityAzkarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView AzkarRecycleView, FrameLayout adViewContainer, TextView end, ImageView play,
      ProgressBar progressBar, SeekBar seekBar, TextView start) {
    super(_bindingComponent, _root, _localFieldCount);
    this.AzkarRecycleView = AzkarRecycleView;
    this.adViewContainer = adViewContainer;
    this.end = end;
    this.play = play;
    this.progressBar = progressBar;
    this.seekBar = seekBar;
    this.start = start;
  }

  @NonNull
  public static ActivityAzkarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAzkarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_azkar and returns its binding. The inflated views join root only when
    // attachToRoot is true; a null root with false leaves the top view without parent layout
    // params.
    return ViewDataBinding.<ActivityAzkarBinding>inflateInternal(inflater, R.layout.activity_azkar, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAzkarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAzkarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because both the parent and attachToRoot are fixed to null and false, the returned getRoot()
    // is detached. It must be added by the caller, for example through setContentView.
    return ViewDataBinding.<ActivityAzkarBinding>inflateInternal(inflater, R.layout.activity_azkar, null, false, component);
  }

  public static ActivityAzkarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAzkarBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view already inflated from activity_azkar. The cast fails at
    // runtime if ViewDataBinding returns a binding of another type.
    return (ActivityAzkarBinding)bind(component, view, R.layout.activity_azkar);
  }
}
