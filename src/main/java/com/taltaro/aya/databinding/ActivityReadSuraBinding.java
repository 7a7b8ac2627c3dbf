/*
 * Gives typed, non-null references to the views of the activity_read_sura layout, plus static
 * factories that create or attach a binding for it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_read_sura, while the bind overloads wrap
 * a view tree that already exists. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The abstract constructor does not search the tree itself,
 * so a concrete subclass must find each view and hand it over in the order the fields are
 * declared.
 */
package com.taltaro.aya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taltaro.aya.R;

public abstract class ActivityReadSuraBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final ConstraintLayout bor;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView juz;

  @NonNull
  public final TextView page;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView readRecycleview;

  @NonNull
  public final SeekBar seeeekbar;

  @NonNull
  public final TextView suraName;

  @NonNull
  public final Guideline top;

  @NonNull
  public final TextView type;

  /**
   * Stores each view it is handed in the field at the same position. Because count, juz, page,
   * suraName and type are all TextViews, passing two of them swapped would still compile and would
   * wire the wrong view to each field.
   */
  protected ActivityReadSuraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adViewContainer, ConstraintLayout bor, TextView count, TextView juz,
      TextView page, ConstraintLayout parent, ProgressBar progressBar,
      RecyclerView readRecycleview, SeekBar seeeekbar, TextView suraName, Guideline top,
      TextView type) {
    // _localFieldCount tells the base class how many observable fields to track; the
    // implementation in this package passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewContainer = adViewContainer;
    this.bor = bor;
    this.count = count;
    this.juz = juz;
    this.page = page;
    this.parent = parent;
    this.progressBar = progressBar;
    this.readRecycleview = readRecycleview;
    this.seeeekbar = seeeekbar;
    this.suraName = suraName;
    this.top = top;
    this.type = type;
  }

  @NonNull
  public static ActivityReadSuraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root at once; with false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReadSuraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReadSuraBinding>inflateInternal(inflater, R.layout.activity_read_sura, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReadSuraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReadSuraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must place the returned root itself, for example
    // through setContentView(binding.getRoot()).
    return ViewDataBinding.<ActivityReadSuraBinding>inflateInternal(inflater, R.layout.activity_read_sura, null, false, component);
  }

  @NonNull
  public static ActivityReadSuraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReadSuraBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view tree already inflated from activity_read_sura: the base class picks the
    // implementation for that layout id, and the cast narrows the result to this type.
    return (ActivityReadSuraBinding)bind(component, view, R.layout.activity_read_sura);
  }
}
