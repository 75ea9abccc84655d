/*
 * Declares the abstract binding for activity_main: eight view fields filled once by the subclass
 * constructor, plus a user variable that only the subclass writes. The inflate and bind factories
 * all end in ViewDataBinding's inflateInternal or bind with R.layout.activity_main. They differ
 * only in the DataBindingComponent used and in whether a parent is given. The overloads without a
 * component pass the app-wide default from DataBindingUtil.
 */
package com.quatefen.solarapp.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import app.core.notice.NoticeWifiView;
import app.core.toolbar.ToolbarView;
import app.core.view.LoadingView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.quatefen.solarapp.android.R;
import com.quatefen.solarapp.navigation_drawer.NavigationDrawer;

import common.model.UserResponse;

/**
 * Data binding base for activity_main, the shell of both main screens, with one bound variable:
 * the signed-in user that the Pro header shows.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final BottomNavigationView bottomView;
    @NonNull
    public final FrameLayout container;
    /**
     * Also the layout's root view; the implementation takes it from slot 0.
     */
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final LoadingView mainLoadingView;
    @NonNull
    public final NavigationDrawer navigationDrawer;
    @NonNull
    public final NoticeWifiView noticeWifiView;
    @NonNull
    public final ToolbarView toolbar;
    @NonNull
    public final TextView userView;
    @Bindable
    protected UserResponse mUser;

    /**
     * _localFieldCount is the number of observable fields the subclass watches;
     * ActivityMainBindingImpl passes 0.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BottomNavigationView bottomView, FrameLayout container, DrawerLayout drawerLayout,
        LoadingView mainLoadingView, NavigationDrawer navigationDrawer, NoticeWifiView noticeWifiView,
        ToolbarView toolbar, TextView userView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomView = bottomView;
        this.container = container;
        this.drawerLayout = drawerLayout;
        this.mainLoadingView = mainLoadingView;
        this.navigationDrawer = navigationDrawer;
        this.noticeWifiView = noticeWifiView;
        this.toolbar = toolbar;
        this.userView = userView;
    }

    /**
     * The implementation stores the value, marks it dirty and requests a rebind, so the views
     * change on the next pass, not during this call.
     */
    public abstract void setUser(@Nullable UserResponse user);

    @Nullable
    public UserResponse getUser() {
        // Returns the last value set, which may not yet be shown if a binding pass is still
        // pending.
        return mUser;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which is null unless one was set through
        // DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the root gets no layout params from a
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
        // Inflates and binds in one step; the layout id selects which implementation is built.
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, dataBindingComponent);
    }

    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object dataBindingComponent) {
        // Same as the four-argument form with a null parent and attachToRoot false.
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, dataBindingComponent);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        // The view must be the root of an inflated activity_main, or the layout id will not match
        // its views.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object dataBindingComponent) {
        // Builds the implementation for this layout id over an existing view tree instead of
        // inflating a new one.
        return ViewDataBinding.<ActivityMainBinding>bind(dataBindingComponent, view, R.layout.activity_main);
    }
}
