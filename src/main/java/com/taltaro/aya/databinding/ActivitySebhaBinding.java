/*
 * Exposes typed, non-null references to the sixteen views of the activity_sebha layout, and static
 * factories for the binding. The views are two RecyclerViews, four ImageViews, six TextViews, a
 * FrameLayout, a Guideline, a ProgressBar and a plain View. The inflate overloads all reach
 * ViewDataBinding.inflateInternal with R.layout.activity_sebha, and the bind overloads adopt an
 * existing tree. Overloads with no component use DataBindingUtil.getDefaultComponent(). The
 * constructor only stores what it receives, so a subclass finds the views and passes them in field
 * order.
 */
package com.taltaro.aya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taltaro.aya.R;

public abstract class ActivitySebhaBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final ImageView addZekr;

  @NonNull
  public final TextView countValueDisplay;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView myName;

  @NonNull
  public final TextView mySum;

  @NonNull
  public final RecyclerView rankingRecycleView;

  @NonNull
  public final ImageView reset;

  @NonNull
  public final ImageView screen;

  @NonNull
  public final RecyclerView sebahRecycleView;

  @NonNull
  public final ProgressBar sebhaProgressBar;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final View view;

  /**
   * Sixteen views arrive by position after the three base-class arguments. With six TextViews and
   * four ImageViews in the list, a swapped pair of the same type, such as reset and screen, would
   * still compile and would bind the wrong view to each field.
   */
  protected ActivitySebhaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adViewContainer, ImageView addZekr, TextView countValueDisplay,
      Guideline guideline2, ImageView imageView2, TextView myName, TextView mySum,
      RecyclerView rankingRecycleView, ImageView reset, ImageView screen,
      RecyclerView sebahRecycleView, ProgressBar sebhaProgressBar, TextView textView,
      TextView textView4, TextView textView6, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewContainer = adViewContainer;
    this.addZekr = addZekr;
    this.countValueDisplay = countValueDisplay;
    this.guideline2 = guideline2;
    this.imageView2 = imageView2;
    this.myName = myName;
    this.mySum = mySum;
    this.rankingRecycleView = rankingRecycleView;
    this.reset = reset;
    this.screen = screen;
    this.sebahRecycleView = sebahRecycleView;
    this.sebhaProgressBar = sebhaProgressBar;
    this.textView = textView;
    this.textView4 = textView4;
    this.textView6 = textView6;
    this.view = view;
  }

  @NonNull
  public static ActivitySebhaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root at once; with false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySebhaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySebhaBinding>inflateInternal(inflater, R.layout.activity_sebha, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySebhaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySebhaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving the caller to attach the returned root, for example
    // through setContentView(binding.getRoot()).
    return ViewDataBinding.<ActivitySebhaBinding>inflateInternal(inflater, R.layout.activity_sebha, null, false, component);
  }

  @NonNull
  public static ActivitySebhaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySebhaBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a tree already inflated from activity_sebha: the base class looks up the
    // implementation for that layout id, and the cast narrows the result to this type.
    return (ActivitySebhaBinding)bind(component, view, R.layout.activity_sebha);
  }
}
