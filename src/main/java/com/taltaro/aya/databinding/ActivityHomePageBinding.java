/*
 * Exposes the views of the home page layout as typed fields, and offers static ways to get them,
 * either by inflating that layout or by attaching to a view already inflated from it. Each
 * overload that takes no component argument fills in DataBindingUtil's default component and
 * forwards to its deprecated counterpart. That counterpart does the work through ViewDataBinding
 * with R.layout.activity_home_page. A concrete subclass gathers the view references and passes
 * them to the protected constructor, which assigns each one once to a final field.
 */
package com.taltaro.aya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taltaro.aya.R;

public abstract class ActivityHomePageBinding extends ViewDataBinding {
  @NonNull
  public final TextView all;

  @NonNull
  public final TextView allTitle;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Guideline fg;

  @NonNull
  public final Guideline fs;

  @NonNull
  public final RecyclerView recycleViwHome;

  protected ActivityHomePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView all, TextView allTitle, ConstraintLayout container, Guideline fg, Guideline fs,
      RecyclerView recycleViwHome) {
    // The local field count goes to ViewDataBinding, which sizes its tracking of observed fields
    // by it. The view arguments must arrive in the declared order, because each one is stored in
    // the field at the same position.
    super(_bindingComponent, _root, _localFieldCount);
    this.all = all;
    this.allTitle = allTitle;
    this.container = container;
    this.fg = fg;
    this.fs = fs;
    this.recycleViwHome = recycleViwHome;
  }

  @NonNull
  public static ActivityHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which stays null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here fixes which layout file is inflated, so the returned binding
    // always matches this class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_home_page, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates the layout detached, so the caller must add
    // the returned root view to a hierarchy itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_home_page, null, false, component);
  }

  @NonNull
  public static ActivityHomePageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityHomePageBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view inflated from R.layout.activity_home_page. The cast
    // narrows ViewDataBinding's general return type to this class.
    return (ActivityHomePageBinding)bind(component, view, R.layout.activity_home_page);
  }
}
