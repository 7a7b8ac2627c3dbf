/*
 * Binds the marked Quran layout, exposing one image, one list and one text view as final fields.
 * Static factories either inflate R.layout.activity_marked_quran or attach to a view already built
 * from it. The parameter-light overloads add DataBindingUtil's default component and route through
 * the deprecated, component-taking versions. Those versions are the only ones that call
 * ViewDataBinding.
 */
package com.taltaro.aya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taltaro.aya.R;

public abstract class ActivityMarkedQuranBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final RecyclerView markedQuranRecycleView;

  @NonNull
  public final TextView textView3;

  protected ActivityMarkedQuranBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView3, RecyclerView markedQuranRecycleView, TextView textView3) {
    // The super call must come first, so ViewDataBinding records the root and component before the
    // view fields are set. The three views are then assigned in the order received.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView3 = imageView3;
    this.markedQuranRecycleView = markedQuranRecycleView;
    this.textView3 = textView3;
  }

  @NonNull
  public static ActivityMarkedQuranBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Three-argument form: the caller chooses the parent and whether to attach. The component is
    // always the default one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityMarkedQuranBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated tree is added to root during
    // this call.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_marked_quran, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMarkedQuranBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityMarkedQuranBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller owns placement of the returned root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_marked_quran, null, false, component);
  }

  @NonNull
  public static ActivityMarkedQuranBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityMarkedQuranBinding bind(@NonNull View view, @Nullable Object component) {
    // Maps an already inflated view of R.layout.activity_marked_quran to its binding and narrows
    // the ViewDataBinding result to this class.
    return (ActivityMarkedQuranBinding)bind(component, view, R.layout.activity_marked_quran);
  }
}
