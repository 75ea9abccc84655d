/*
 * Wires three included section bindings into the fragment_settings_pro layout and keeps them in
 * step with it. Two static tables tell mapBindings where each included layout and each id-tagged
 * view sits in a seven-slot array. The constructor casts those slots into fields and registers the
 * includes as children. A single dirty-flag word records what changed: invalidateAll sets the
 * whole-layout bit and cascades to the children, onFieldChange sets the bit of the child that
 * reported a change, and executeBindings clears the word and then runs each child's pending
 * bindings. The layout declares no variables, so nothing is bound directly here.
 */
package com.quatefen.solarapp.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quatefen.solarapp.android.R;

public class FragmentSettingsProBindingImpl extends FragmentSettingsProBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root FrameLayout, 1 is the LinearLayout hosting the includes, 3 to
        // 5 are the includes, 6 is the scroll container, and 2 is read later for the contacts
        // binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The includes sit inside the view in slot 1. The three arrays are parallel, so
        // include_custom_settings fills slot 3, include_layout_options_setting fills slot 4 and
        // include_about fills slot 5.
        sIncludes.setIncludes(1, 
            new String[] {"include_custom_settings", "include_layout_options_setting", "include_about"},
            new int[] {3, 4, 5},
            new int[] {R.layout.include_custom_settings,
                R.layout.include_layout_options_setting,
                R.layout.include_about});
        sViewsWithIds = new SparseIntArray();
        // The scroll container has an id but no expression, so it is located by id and placed in
        // slot 6.
        sViewsWithIds.put(R.id.scroll_container, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final com.quatefen.solarapp.android.databinding.IncludeContactsBinding mboundView11;

    public FragmentSettingsProBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsProBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 matches the three included bindings that are observed through
        // onFieldChange.
        super(bindingComponent, root, 3
            , (com.quatefen.solarapp.android.databinding.IncludeAboutBinding) bindings[5]
            , (com.quatefen.solarapp.android.databinding.IncludeCustomSettingsBinding) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            , (com.quatefen.solarapp.android.databinding.IncludeLayoutOptionsSettingBinding) bindings[4]
            , (android.widget.ScrollView) bindings[6]
            );
        // Registering each include as a contained binding makes it a child of this binding, so its
        // changes reach onFieldChange here.
        setContainedBinding(this.about);
        setContainedBinding(this.automaticChartRefresh);
        this.content.setTag(null);
        setContainedBinding(this.layoutOptions);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Slot 2 is wrapped in a contacts binding only when mapBindings filled it; otherwise the
        // field is null.
        this.mboundView11 = (bindings[2] != null) ? com.quatefen.solarapp.android.databinding.IncludeContactsBinding.bind((android.view.View) bindings[2]) : null;
        setRootTag(root);
        // Schedules the first full rebind for this layout and its includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the whole-layout flag, and here it replaces the word instead of being
                // ORed in. Each child is then invalidated as well, so a full rebind reaches the
                // included views.
                mDirtyFlags = 0x8L;
        }
        automaticChartRefresh.invalidateAll();
        layoutOptions.invalidateAll();
        about.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if this binding has any dirty bit, or if any include reports pending
        // bindings. The lock guards only the read of the flag word.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (automaticChartRefresh.hasPendingBindings()) {
            return true;
        }
        if (layoutOptions.hasPendingBindings()) {
            return true;
        }
        if (about.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is reported as handled and nothing is
        // stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each include gets the same owner, so the included sections observe under the same
        // lifecycle as the fragment layout.
        automaticChartRefresh.setLifecycleOwner(lifecycleOwner);
        layoutOptions.setLifecycleOwner(lifecycleOwner);
        about.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the flag order, not the constructor order: 0 is layoutOptions, 1
        // is about and 2 is automaticChartRefresh. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutOptions((com.quatefen.solarapp.android.databinding.IncludeLayoutOptionsSettingBinding) object, fieldId);
            case 1 :
                return onChangeAbout((com.quatefen.solarapp.android.databinding.IncludeAboutBinding) object, fieldId);
            case 2 :
                return onChangeAutomaticChartRefresh((com.quatefen.solarapp.android.databinding.IncludeCustomSettingsBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 means any property of the included binding changed
    private boolean onChangeLayoutOptions(com.quatefen.solarapp.android.databinding.IncludeLayoutOptionsSettingBinding LayoutOptions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets bit 0x1. For example, if the about include also reports a change, it
                    // sets 0x2, which leaves the word at 0x3. Returning true tells the base class
                    // that a rebind is needed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAbout(com.quatefen.solarapp.android.databinding.IncludeAboutBinding About, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 marks the about section as changed.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAutomaticChartRefresh(com.quatefen.solarapp.android.databinding.IncludeCustomSettingsBinding AutomaticChartRefresh, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 marks the automatic chart refresh section as changed.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The word is cleared before the children run, so a change raised while they execute
            // marks this binding dirty again instead of being lost.
            mDirtyFlags = 0;
        }
        // The children execute in a fixed order: automatic chart refresh, then layout options,
        // then about.
        executeBindingsOn(automaticChartRefresh);
        executeBindingsOn(layoutOptions);
        executeBindingsOn(about);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutOptions
        flag 1 (0x2L): about
        flag 2 (0x4L): automaticChartRefresh
        flag 3 (0x8L): null
    flag mapping end*/
}
