/*
 * Offers typed, non-null references to the twelve views of the activity_shekh_audios layout, and
 * static factories for the binding. The views are a RecyclerView, three ImageViews, two TextViews,
 * a SeekBar, a ProgressBar, a LavaFab and three containers. All inflate overloads reach
 * ViewDataBinding.inflateInternal with R.layout.activity_shekh_audios, and the bind overloads
 * adopt a tree inflated from that layout. Overloads lacking a component pass
 * DataBindingUtil.getDefaultComponent(). The constructor only stores its arguments, so a subclass
 * must find the views and supply them in field order.
 */
package com.taltaro.aya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sybetia.lavafab.LavaFab;
import com.taltaro.aya.R;

public abstract class ActivityShekhAudiosBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final RecyclerView audioRecycleView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final TextView end;

  @NonNull
  public final LavaFab lavaFab;

  @NonNull
  public final LinearLayout linearLayout5;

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
   * Twelve views arrive by position. Because back, next and play are all ImageViews, and start and
   * end are both TextViews, a swapped pair would still compile and would bind the wrong view to
   * each field.
   */
  protected ActivityShekhAudiosBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adViewContainer, RecyclerView audioRecycleView, ImageView back,
      ConstraintLayout constraintLayout4, TextView end, LavaFab lavaFab,
      LinearLayout linearLayout5, ImageView next, ImageView play, ProgressBar progressBar,
      SeekBar seekBar, TextView start) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewContainer = adViewContainer;
    this.audioRecycleView = audioRecycleView;
    this.back = back;
    this.constraintLayout4 = constraintLayout4;
    this.end = end;
    this.lavaFab = lavaFab;
    this.linearLayout5 = linearLayout5;
    this.next = next;
    this.play = play;
    this.progressBar = progressBar;
    this.seekBar = seekBar;
    this.start = start;
  }

  @NonNull
  public static ActivityShekhAudiosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root at once; with false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShekhAudiosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityShekhAudiosBinding>inflateInternal(inflater, R.layout.activity_shekh_audios, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShekhAudiosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShekhAudiosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller places the returned root itself, for example
    // through setContentView(binding.getRoot()).
    return ViewDataBinding.<ActivityShekhAudiosBinding>inflateInternal(inflater, R.layout.activity_shekh_audios, null, false, component);
  }

  @NonNull
  public static ActivityShekhAudiosBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShekhAudiosBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing activity_shekh_audios tree: the base class looks up the implementation for
    // that layout id, and the cast narrows the result to this type.
    return (ActivityShekhAudiosBinding)bind(component, view, R.layout.activity_shekh_audios);
  }
}
