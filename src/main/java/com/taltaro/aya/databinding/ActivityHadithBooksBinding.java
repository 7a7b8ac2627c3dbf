/*
 * Holds the FrameLayout and RecyclerView of R.layout.activity_hadith_books. Its static methods
 * either inflate the layout or bind a view already inflated from it. Each overload that omits the
 * component supplies DataBindingUtil.getDefaultComponent() and calls the matching deprecated
 * overload. Only those deprecated overloads reach ViewDataBinding.
 */
package com.taltaro.aya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taltaro.aya.R;

public abstract class ActivityHadithBooksBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final RecyclerView hadithBooksRecycleView;

  /**
   * Protected on an abstract class, so a binding is obtained from inflate or bind. The two view
   * fields are final and assigned only here.
   */
  protected ActivityHadithBooksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adViewContainer, RecyclerView hadithBooksRecycleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewContainer = adViewContainer;
    this.hadithBooksRecycleView = hadithBooksRecycleView;
  }

  @NonNull
  public static ActivityHadithBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHadithBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_hadith_books. The views are attached to root only when attachToRoot is
    // true; otherwise root, when given, only shapes the top view's layout params.
    return ViewDataBinding.<ActivityHadithBooksBinding>inflateInternal(inflater, R.layout.activity_hadith_books, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHadithBooksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHadithBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because no parent is supplied, the caller must attach getRoot() itself, for example with
    // setContentView.
    return ViewDataBinding.<ActivityHadithBooksBinding>inflateInternal(inflater, R.layout.activity_hadith_books, null, false, component);
  }

  public static ActivityHadithBooksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHadithBooksBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, which is valid only when view came from
    // activity_hadith_books. The layout id tells ViewDataBinding which binding to produce.
    return (ActivityHadithBooksBinding)bind(component, view, R.layout.activity_hadith_books);
  }
}
