/*
 * Binding for R.layout.activity_hadith_list that keeps its FrameLayout, RecyclerView and the
 * search EditText in final fields. The static methods create it either by inflating the layout or
 * by binding a view already built from it. The plain overloads fetch
 * DataBindingUtil.getDefaultComponent() and hand off to the deprecated overloads, which pass the
 * layout id to ViewDataBinding.
 */
package com.taltaro.aya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taltaro.aya.R;

public abstract class ActivityHadithListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final RecyclerView hadithRecycleView;

  @NonNull
  public final EditText search;

  /**
   * Protected on an abstract class, so callers use inflate or bind to get an instance. Each field
   * is set once here and never reassigned.
   */
  protected ActivityHadithListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adViewContainer, RecyclerView hadithRecycleView, EditText search) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewContainer = adViewContainer;
    this.hadithRecycleView = hadithRecycleView;
    this.search = search;
  }

  @NonNull
  public static ActivityHadithListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHadithListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated hierarchy is added under root. When it is false,
    // root only lends layout params to the top view, and it may be null.
    return ViewDataBinding.<ActivityHadithListBinding>inflateInternal(inflater, R.layout.activity_hadith_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHadithListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHadithListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the returned getRoot() stays detached until the caller adds
    // it, for example as the content view.
    return ViewDataBinding.<ActivityHadithListBinding>inflateInternal(inflater, R.layout.activity_hadith_list, null, false, component);
  }

  public static ActivityHadithListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHadithListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to this type is valid only for a view inflated from activity_hadith_list. The
    // component goes first because ViewDataBinding.bind takes its arguments in that order.
    return (ActivityHadithListBinding)bind(component, view, R.layout.activity_hadith_list);
  }
}
