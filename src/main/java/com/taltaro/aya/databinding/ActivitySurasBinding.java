/*
 * Declares the ten views of the suras layout as final public fields, plus the static inflate and
 * bind methods that create a binding for that layout. Each non-deprecated overload fetches
 * DataBindingUtil.getDefaultComponent and forwards to its deprecated counterpart. That counterpart
 * calls ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_suras, and
 * the library builds the concrete binding for that layout id. Subclasses hand the found views to
 * the constructor, and because the fields are final they never change afterwards.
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

/**
 * Binding for R.layout.activity_suras; each public field is the view with the matching id in that
 * layout.
 */
public abstract class ActivitySurasBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView SurasRecycleView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView end;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView next;

  @NonNull
  public final ImageView play;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView start;

  /**
   * The views arrive in parameter order, not layout order, so a subclass must match this list
   * exactly. Swapping two of the same type, such as back and next, would compile but bind the
   * wrong views.
   */
  protected ActivitySurasBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView SurasRecycleView, FrameLayout adViewContainer, ImageView back, TextView end,
      FrameLayout fragmentContainer, ImageView next, ImageView play, ProgressBar progressBar,
      SeekBar seekBar, TextView start) {
    // The local field count tells the superclass how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.SurasRecycleView = SurasRecycleView;
    this.adViewContainer = adViewContainer;
    this.back = back;
    this.end = end;
    this.fragmentContainer = fragmentContainer;
    this.next = next;
    this.play = play;
    this.progressBar = progressBar;
    this.seekBar = seekBar;
    this.start = start;
  }

  @NonNull
  public static ActivitySurasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil currently holds and may be null, which the
    // component parameter allows.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySurasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater: with true and a non-null root, the inflated tree is
    // added to root.
    return ViewDataBinding.<ActivitySurasBinding>inflateInternal(inflater, R.layout.activity_suras, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySurasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySurasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view is returned detached.
    return ViewDataBinding.<ActivitySurasBinding>inflateInternal(inflater, R.layout.activity_suras, null, false, component);
  }

  @NonNull
  public static ActivitySurasBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivitySurasBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySurasBinding)bind(component, view, R.layout.activity_suras);
  }
}
