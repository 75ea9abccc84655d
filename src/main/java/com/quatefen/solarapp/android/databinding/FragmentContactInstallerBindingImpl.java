/*
 * Concrete data binding for the installer-contacts form. The constructor has mapBindings fill 26
 * slots, casts slots 1 to 25 into the parent's fields in a fixed order, and calls invalidateAll.
 * setContacts, reached directly or through setVariable with BR.contacts, stores an
 * InstallerContactsEntity and raises dirty bit 0x1, while invalidateAll raises bit 0x2.
 * executeBindings clears the flags under the lock and, if either bit was set, writes the entity's
 * eleven text fields into the matching input views.
 */
package com.quatefen.solarapp.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quatefen.solarapp.android.BR;
import com.quatefen.solarapp.android.R;
import com.quatefen.solarapp.android.db.entities.InstallerContactsEntity;

/**
 * Wires the contact-installer form: every view is found by id, and each input shows the matching
 * field of the bound contacts entity.
 */
public class FragmentContactInstallerBindingImpl extends FragmentContactInstallerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each index here must equal the position of the matching bindings[] cast in the private
        // constructor; swapping two would hand a view to a field of another type and fail with
        // ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.city, 1);
        sViewsWithIds.put(R.id.city_input, 2);
        sViewsWithIds.put(R.id.close, 3);
        sViewsWithIds.put(R.id.company_name, 4);
        sViewsWithIds.put(R.id.company_name_input, 5);
        sViewsWithIds.put(R.id.confirm, 6);
        sViewsWithIds.put(R.id.email, 7);
        sViewsWithIds.put(R.id.email_input, 8);
        sViewsWithIds.put(R.id.fax, 9);
        sViewsWithIds.put(R.id.fax_input, 10);
        sViewsWithIds.put(R.id.last_name, 11);
        sViewsWithIds.put(R.id.last_name_input, 12);
        sViewsWithIds.put(R.id.mobile_number, 13);
        sViewsWithIds.put(R.id.mobile_number_input, 14);
        sViewsWithIds.put(R.id.name, 15);
        sViewsWithIds.put(R.id.name_input, 16);
        sViewsWithIds.put(R.id.office_number, 17);
        sViewsWithIds.put(R.id.office_number_input, 18);
        sViewsWithIds.put(R.id.street, 19);
        sViewsWithIds.put(R.id.street_input, 20);
        sViewsWithIds.put(R.id.title, 21);
        sViewsWithIds.put(R.id.website, 22);
        sViewsWithIds.put(R.id.website_input, 23);
        sViewsWithIds.put(R.id.zip, 24);
        sViewsWithIds.put(R.id.zip_input, 25);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentContactInstallerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 slots: the root LinearLayout at index 0 plus the 25 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentContactInstallerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: the contacts entity is not observed, so edits to it after
        // setContacts do not refresh the inputs until setContacts or invalidateAll runs again.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (android.widget.ImageButton) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (android.widget.ImageButton) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (com.google.android.material.textfield.TextInputEditText) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (com.google.android.material.textfield.TextInputEditText) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (com.google.android.material.textfield.TextInputLayout) bindings[22]
            , (com.google.android.material.textfield.TextInputEditText) bindings[23]
            , (com.google.android.material.textfield.TextInputLayout) bindings[24]
            , (com.google.android.material.textfield.TextInputEditText) bindings[25]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag on the root before setRootTag ties the root view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which fills the inputs from whatever contacts are set by the
        // time it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the invalidate-all bit; assigning rather than OR-ing also drops the
                // all-ones starting value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.contacts is the only id accepted; any other id leaves state unchanged and returns
        // false.
        if (BR.contacts == variableId) {
            // A non-null value of another type throws ClassCastException here.
            setContacts((InstallerContactsEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContacts(@Nullable InstallerContactsEntity Contacts) {
        // Stored before the flag is raised, so the rebind requested below reads the new entity.
        this.mContacts = Contacts;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs callbacks registered on this binding; requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(BR.contacts);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock means a setContacts during the writes sets a
            // fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InstallerContactsEntity contacts = mContacts;
        // Mask 0x3 covers both bits: after the constructor the flags are 0x2, and 0x2 & 0x3 = 2,
        // so all inputs are written even before any contacts are set.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null entity every input gets null text, which leaves it empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cityInput, contacts != null ? contacts.getCity() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.companyNameInput, contacts != null ? contacts.getCompanyName() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, contacts != null ? contacts.getEmail() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.faxInput, contacts != null ? contacts.getFax() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastNameInput, contacts != null ? contacts.getLastName() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mobileNumberInput, contacts != null ? contacts.getMobileNumber() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, contacts != null ? contacts.getName() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.officeNumberInput, contacts != null ? contacts.getOfficeNumber() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.streetInput, contacts != null ? contacts.getStreet() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.websiteInput, contacts != null ? contacts.getWebsite() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.zipInput, contacts != null ? contacts.getZip() : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contacts
        flag 1 (0x2L): null
    flag mapping end*/
}
