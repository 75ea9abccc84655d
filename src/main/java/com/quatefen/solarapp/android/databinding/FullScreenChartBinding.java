/*
 * Provides typed access to the full_screen_chart layout: a CombinedChart, a close button, the
 * RelativeLayout root and a title label. It also holds a bindable title string that the layout
 * shows. The view fields are fixed in the constructor. The title is written through the abstract
 * setTitle, which the subclass implements, and is read back with getTitle. Instances come from the
 * inflate overloads or from bind on a view that is already inflated, and the overloads without a
 * component use DataBindingUtil's default component.
 */
package com.quatefen.solarapp.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.CombinedChart;
import com.quatefen.solarapp.android.R;

/**
 * The abstract base for the full-screen chart layout; code refers to this type, not to the
 * concrete subclass.
 */
public abstract class FullScreenChartBinding extends ViewDataBinding {
  @NonNull
  public final CombinedChart chart;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final RelativeLayout fullScreenContent;

  @NonNull
  public final TextView titleLabel;

  /**
   * Holds the title value for the layout. It is marked bindable, so changes to it can be announced
   * to observers through its binding id.
   */
  @Bindable
  protected String mTitle;

  /**
   * The subclass passes each view already cast from its slot array.
   */
  protected FullScreenChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CombinedChart chart, ImageButton close, RelativeLayout fullScreenContent, TextView titleLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chart = chart;
    this.close = close;
    this.fullScreenContent = fullScreenContent;
    this.titleLabel = titleLabel;
  }

  /**
   * Implementations store the title and schedule the label update; the text does not change
   * immediately.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    // Returns the last stored title, or null before any title is set.
    return mTitle;
  }

  @NonNull
  public static FullScreenChartBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static FullScreenChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FullScreenChartBinding>inflateInternal(inflater, R.layout.full_screen_chart, null, false, component);
  }

  @NonNull
  public static FullScreenChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated root is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate()
   */
  @NonNull
  @Deprecated
  public static FullScreenChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FullScreenChartBinding>inflateInternal(inflater, R.layout.full_screen_chart, root, attachToRoot, component);
  }

  @NonNull
  public static FullScreenChartBinding bind(@NonNull View view) {
    // Binds a chart view tree that has already been inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind()
   */
  @Deprecated
  public static FullScreenChartBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the lookup which layout the view came from. The cast narrows the result
    // to this type.
    return (FullScreenChartBinding)bind(component, view, R.layout.full_screen_chart);
  }
}
