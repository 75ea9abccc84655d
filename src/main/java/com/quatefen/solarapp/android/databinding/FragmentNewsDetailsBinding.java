/*
 * Abstract base for the news detail screen's binding: it holds the image, date, headline, summary,
 * content, action button and other views of fragment_news_details, plus the StaticPage whose
 * values the subclass writes into them. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout, and the shorter
 * overloads supply DataBindingUtil's default component. Callers set the page through setData,
 * which FragmentNewsDetailsBindingImpl implements by marking the views dirty and scheduling a
 * rebind. getData returns the last page stored.
 */
package com.quatefen.solarapp.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatefen.solarapp.android.R;
import com.quatefen.solarapp.android.network.model.StaticPage;

public abstract class FragmentNewsDetailsBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ImageButton back;
    @NonNull
    public final TextView content;
    @NonNull
    public final TextView date;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView headline;
    @NonNull
    public final ImageView image;
    @NonNull
    public final ScrollView scroll;
    @NonNull
    public final TextView summary;
    @NonNull
    public final TextView title;
    /**
     * Read by getData and by the subclass when it rebinds; it is null until setData is called.
     */
    @Bindable
    protected StaticPage mData;

    /**
     * Views arrive already found and cast by the subclass, which passes 0 as _localFieldCount
     * because it watches no observable fields.
     */
    protected FragmentNewsDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button actionButton, ImageButton back, TextView content, TextView date, View divider,
        TextView headline, ImageView image, ScrollView scroll, TextView summary, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.back = back;
        this.content = content;
        this.date = date;
        this.divider = divider;
        this.headline = headline;
        this.image = image;
        this.scroll = scroll;
        this.summary = summary;
        this.title = title;
    }

    /**
     * Implemented by the subclass to store the page, raise its dirty bit and request a rebind.
     */
    public abstract void setData(@Nullable StaticPage data);

    @Nullable
    public StaticPage getData() {
        return mData;
    }

    @NonNull
    public static FragmentNewsDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component so this overload behaves like the deprecated four-argument
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentNewsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentNewsDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object dataBindingComponent) {
        // inflateInternal inflates fragment_news_details and returns its binding; attachToRoot
        // decides whether the inflated view is added to root.
        return ViewDataBinding.<FragmentNewsDetailsBinding>inflateInternal(inflater, R.layout.fragment_news_details, root, attachToRoot, dataBindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentNewsDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object dataBindingComponent) {
        // Without a parent, the view is neither attached nor given layout params from one.
        return ViewDataBinding.<FragmentNewsDetailsBinding>inflateInternal(inflater, R.layout.fragment_news_details, null, false, dataBindingComponent);
    }

    @NonNull
    public static FragmentNewsDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentNewsDetailsBinding bind(@NonNull View view,
        @Nullable Object dataBindingComponent) {
        // view must already be inflated from fragment_news_details, because bind matches it
        // against that layout.
        return ViewDataBinding.<FragmentNewsDetailsBinding>bind(dataBindingComponent, view, R.layout.fragment_news_details);
    }
}
