/*
 * Exposes four views of its layout through final fields: a FrameLayout, two TextViews named
 * explain and hadith, and the lavaFab. The static inflate methods build the layout, and the bind
 * methods wrap an already-inflated view. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated component-taking overloads, which call
 * ViewDataBinding.
 */
package com.taltaro.aya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sybetia.lavafab.LavaFab;
import com.taltaro.aya.R;

/**
 * Binding for R.layout.activity_hadith_details. lavaFab is a LavaFab from the sybetia library, so
 * that library must be on the classpath for this class to load.
 */
public abstract class ActivityHadithDetailsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final TextView explain;

  @NonNull
  public final TextView hadith;

  @NonNull
  public final LavaFab lavaFab;

  /**
   * explain and hadith share the TextView type, so swapping their arguments would compile but bind
   * each field to the other view. Instances come from the static factories, since the class is
   * abstract.
   */
  protected ActivityHadithDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adViewContainer, TextView explain, TextView hadith, LavaFab lavaFab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewContainer = adViewContainer;
    this.explain = explain;
    this.hadith = hadith;
    this.lavaFab = lavaFab;
  }

  @NonNull
  public static ActivityHadithDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHadithDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the inflated views under root only when attachToRoot is true. A null root with false
    // inflates the views without a parent.
    return ViewDataBinding.<ActivityHadithDetailsBinding>inflateInternal(inflater, R.layout.activity_hadith_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHadithDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHadithDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attaching, so getRoot() is returned detached for the
    // caller to place.
    return ViewDataBinding.<ActivityHadithDetailsBinding>inflateInternal(inflater, R.layout.activity_hadith_details, null, false, component);
  }

  public static ActivityHadithDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHadithDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding through ViewDataBinding using the activity_hadith_details layout id. The
    // cast holds only if view was inflated from that layout.
    return (ActivityHadithDetailsBinding)bind(component, view, R.layout.activity_hadith_details);
  }
}
