/*
 * Connects the settings layout to its state: three included sub-layouts become child bindings, and
 * a nullable installer-contacts string goes into a text view. Changes set bits in mDirtyFlags
 * under the object lock. requestRebind later runs executeBindings, which snapshots and clears the
 * bits, rewrites the text only when its bits are set, and then executes each child. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each also reach the three children.
 */
package com.quatefen.solarapp.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quatefen.solarapp.android.BR;
import com.quatefen.solarapp.android.R;

/**
 * Wires the Standard settings layout: the three included sections are observed child bindings,
 * and the installer contacts text is bound from the installer_contacts variable.
 */
public class FragmentSettingsBindingImpl extends FragmentSettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: the root at 0, the linear layout and text view at 1 and 2, the included
        // bindings at 3 to 5, and the id-located views at 6 to 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The includes sit inside the view in slot 1, and their bindings fill slots 3, 4 and 5 in
        // the order the layout names are listed.
        sIncludes.setIncludes(1,
            new String[] {"include_custom_settings", "include_layout_options_setting", "include_about"},
            new int[] {3, 4, 5},
            new int[] {R.layout.include_custom_settings,
                R.layout.include_layout_options_setting,
                R.layout.include_about});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_container, 6);
        sViewsWithIds.put(R.id.add_contacts, 7);
        sViewsWithIds.put(R.id.settings_plants_list, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public FragmentSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 matches the three included bindings, which use flag bits 0 to
        // 2 in the mapping below.
        super(bindingComponent, root, 3
            , (com.quatefen.solarapp.android.databinding.IncludeAboutBinding) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (com.quatefen.solarapp.android.databinding.IncludeCustomSettingsBinding) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            , (com.quatefen.solarapp.android.databinding.IncludeLayoutOptionsSettingBinding) bindings[4]
            , (android.widget.ScrollView) bindings[6]
            , (com.quatefen.solarapp.navigation_drawer.plants_list.PlantsListView) bindings[8]
            );
        setContainedBinding(this.about);
        setContainedBinding(this.automaticChartRefresh);
        this.content.setTag(null);
        setContainedBinding(this.layoutOptions);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 4 alone marks a full invalidation. executeBindings tests it together with
                // bit 3, so a full pass rewrites the contacts text.
                mDirtyFlags = 0x10L;
        }
        automaticChartRefresh.invalidateAll();
        layoutOptions.invalidateAll();
        about.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding also counts as pending here.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.installer_contacts == variableId) {
            setInstallerContacts((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInstallerContacts(@Nullable java.lang.String InstallerContacts) {
        this.mInstallerContacts = InstallerContacts;
        synchronized(this) {
            // Bit 3 marks the contacts as changed. The field is written first, so a rebind that
            // sees the bit reads the new string.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.installer_contacts);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layouts observe with the same lifecycle owner as this binding.
        automaticChartRefresh.setLifecycleOwner(lifecycleOwner);
        layoutOptions.setLifecycleOwner(lifecycleOwner);
        about.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Marks bit 1 << localFieldId for fields 0 to 2 with fieldId 0. For example, layoutOptions at
     * 0 sets 0x1 and automaticChartRefresh at 2 sets 0x4. Other changes are not handled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // field id 0 means any property of the included binding changed
        if (localFieldId >= 0 && localFieldId <= 2 && fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change made during this pass sets
            // new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String installerContacts = mInstallerContacts;
        // 0x18 covers bits 3 and 4. After setInstallerContacts the flags are 0x8 and the text is
        // set, while a change only in layoutOptions gives 0x1 and skips it.
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, installerContacts);
        }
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
        flag 3 (0x8L): installerContacts
        flag 4 (0x10L): null
    flag mapping end*/
}
