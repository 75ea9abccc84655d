/*
 * Provides typed access to the views of the fragment_web_page layout: a WebView, a title and close
 * button, a progress bar, and an error group holding a message and a try-again button. Each view
 * is assigned once in the constructor and exposed as a final field. Instances come from the static
 * inflate overloads, which inflate the layout resource, or from bind on a view that is already
 * inflated. The overloads without a component forward to their siblings with DataBindingUtil's
 * default component, and those siblings delegate to ViewDataBinding.
 */
package com.quatefen.solarapp.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatefen.solarapp.android.R;

/**
 * The abstract base for the web page layout; code refers to this type, not to the concrete
 * subclass.
 */
public abstract class FragmentWebPageBinding extends ViewDataBinding {
  @NonNull
  public final TextView aboutError;

  @NonNull
  public final ProgressBar aboutProgress;

  @NonNull
  public final Button aboutTryAgain;

  @NonNull
  public final ImageButton close;

  /**
   * A ConstraintLayout Group, so showing or hiding it changes the visibility of every view it
   * references together.
   */
  @NonNull
  public final Group errorGroup;

  @NonNull
  public final TextView title;

  @NonNull
  public final WebView webview;

  /**
   * The subclass supplies each view from its own slot array, already cast to the declared type.
   */
  protected FragmentWebPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aboutError, ProgressBar aboutProgress, Button aboutTryAgain, ImageButton close,
      Group errorGroup, TextView title, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutError = aboutError;
    this.aboutProgress = aboutProgress;
    this.aboutTryAgain = aboutTryAgain;
    this.close = close;
    this.errorGroup = errorGroup;
    this.title = title;
    this.webview = webview;
  }

  @NonNull
  public static FragmentWebPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate()
   */
  @NonNull
  @Deprecated
  public static FragmentWebPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, together with the web page layout id.
    return ViewDataBinding.<FragmentWebPageBinding>inflateInternal(inflater, R.layout.fragment_web_page, null, false, component);
  }

  @NonNull
  public static FragmentWebPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated root is also added to root. With false, root only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate()
   */
  @NonNull
  @Deprecated
  public static FragmentWebPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWebPageBinding>inflateInternal(inflater, R.layout.fragment_web_page, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWebPageBinding bind(@NonNull View view) {
    // Binds a web page view tree that has already been inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind()
   */
  @Deprecated
  public static FragmentWebPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the lookup which layout the view came from. The cast narrows the result
    // to this type.
    return (FragmentWebPageBinding)bind(component, view, R.layout.fragment_web_page);
  }
}
