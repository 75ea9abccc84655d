/*
 * Abstract data-binding holder for fragment_history, exposing seven views (the calendar and its
 * card, the content container, error and loading views, the list and the swipe-refresh layout) as
 * final fields that a generated subclass fills. The inflate overloads go through
 * ViewDataBinding.inflateInternal with R.layout.fragment_history, and bind wraps an already
 * inflated view. Overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.quatefen.solarapp.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatefen.solarapp.android.R;

/**
 * Binding for fragment_history; it holds the views the code uses and binds no variables.
 */
public abstract class FragmentHistoryBinding extends ViewDataBinding {
  @NonNull
  public final com.quatefen.solarapp.android.widget.Calendar calendar;

  @NonNull
  public final androidx.cardview.widget.CardView calendarCard;

  @NonNull
  public final android.widget.LinearLayout content;

  @NonNull
  public final com.quatefen.solarapp.android.widget.ErrorView errorView;

  @NonNull
  public final app.core.view.LoadingView historyLoadingView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView list;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

  /**
   * Called by the subclass with the views it found by id; component, root and local field count
   * pass unchanged to ViewDataBinding.
   */
  protected FragmentHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.quatefen.solarapp.android.widget.Calendar calendar,
      androidx.cardview.widget.CardView calendarCard,
      android.widget.LinearLayout content,
      com.quatefen.solarapp.android.widget.ErrorView errorView,
      app.core.view.LoadingView historyLoadingView,
      androidx.recyclerview.widget.RecyclerView list,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendar = calendar;
    this.calendarCard = calendarCard;
    this.content = content;
    this.errorView = errorView;
    this.historyLoadingView = historyLoadingView;
    this.list = list;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the returned root starts detached.
    return ViewDataBinding.<FragmentHistoryBinding>inflateInternal(inflater, R.layout.fragment_history, null, false, component);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is attached to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentHistoryBinding>inflateInternal(inflater, R.layout.fragment_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind returns the base ViewDataBinding type.
    return (FragmentHistoryBinding)bind(component, view, R.layout.fragment_history);
  }
}
