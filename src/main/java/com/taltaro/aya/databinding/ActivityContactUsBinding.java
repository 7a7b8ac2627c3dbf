/*
 * Binding for R.layout.activity_contact_us that keeps two ImageViews and one TextView in final
 * fields. Static methods create it either by inflating the layout or by binding a view already
 * built from it. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated twin, which calls ViewDataBinding with
 * the layout id.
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

import com.taltaro.aya.R;

public abstract class ActivityContactUsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView faceBook;

  @NonNull
  public final ImageView gMail;

  @NonNull
  public final TextView textView2;

  /**
   * Protected constructor of an abstract class, so callers obtain instances only through inflate
   * or bind. The two ImageView parameters share a type, so their order matters.
   */
  protected ActivityContactUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView faceBook, ImageView gMail, TextView textView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.faceBook = faceBook;
    this.gMail = gMail;
    this.textView2 = textView2;
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the views are added under root; otherwise root, if not null, only
    // supplies layout params for the top view.
    return ViewDataBinding.<ActivityContactUsBinding>inflateInternal(inflater, R.layout.activity_contact_us, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so nothing is attached. The caller must add
    // getRoot() to a window or parent itself.
    return ViewDataBinding.<ActivityContactUsBinding>inflateInternal(inflater, R.layout.activity_contact_us, null, false, component);
  }

  public static ActivityContactUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContactUsBinding bind(@NonNull View view, @Nullable Object component) {
    // view must come from activity_contact_us for the cast to this type to hold. The component is
    // passed before view because that is the order ViewDataBinding.bind expects.
    return (ActivityContactUsBinding)bind(component, view, R.layout.activity_contact_us);
  }
}
