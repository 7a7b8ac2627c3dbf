/*
 * Binds the layout of R.layout.activity_read_from_jason, exposing ten of its views as final
 * fields: layouts, text views, a list, a guideline and an ad container. Callers either inflate the
 * layout through inflate or wrap an existing tree of it through bind. The overloads with no
 * component argument fetch DataBindingUtil's default component and delegate to the deprecated
 * overloads. Only the deprecated overloads pass the layout id into ViewDataBinding. A concrete
 * subclass collects the views and hands them to the protected constructor in the order it
 * declares.
 */
package com.taltaro.aya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taltaro.aya.R;

public abstract class ActivityReadFromJasonBinding extends ViewDataBinding {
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
  public final RecyclerView readRecycleview;

  @NonNull
  public final TextView suraName;

  @NonNull
  public final Guideline top;

  @NonNull
  public final TextView type;

  protected ActivityReadFromJasonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adViewContainer, ConstraintLayout bor, TextView count, TextView juz,
      TextView page, ConstraintLayout parent, RecyclerView readRecycleview, TextView suraName,
      Guideline top, TextView type) {
    // Ten view arguments follow the three that ViewDataBinding needs. Their order must match the
    // field assignments below, because several share a type; for example, count, juz, page,
    // suraName and type are all TextViews. A swap would therefore still compile but point the
    // fields at the wrong views.
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewContainer = adViewContainer;
    this.bor = bor;
    this.count = count;
    this.juz = juz;
    this.page = page;
    this.parent = parent;
    this.readRecycleview = readRecycleview;
    this.suraName = suraName;
    this.top = top;
    this.type = type;
  }

  @NonNull
  public static ActivityReadFromJasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component along with the caller's parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityReadFromJasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects R.layout.activity_read_from_jason. With attachToRoot true and a
    // non-null root, the tree joins root during inflation.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_read_from_jason, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReadFromJasonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component, by way of the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityReadFromJasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false yield a detached root, which the caller has to place in
    // a hierarchy.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_read_from_jason, null, false, component);
  }

  @NonNull
  public static ActivityReadFromJasonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityReadFromJasonBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from R.layout.activity_read_from_jason. The cast
    // narrows the base ViewDataBinding type that the helper returns.
    return (ActivityReadFromJasonBinding)bind(component, view, R.layout.activity_read_from_jason);
  }
}
