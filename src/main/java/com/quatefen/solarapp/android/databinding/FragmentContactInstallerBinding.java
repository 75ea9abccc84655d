/*
 * Abstract data-binding type for the contact-installer form. The bind and inflate overloads tie it
 * to R.layout.fragment_contact_installer, filling in DataBindingUtil's default component when the
 * caller gives none. A concrete subclass passes all twenty-five views through the protected
 * constructor and implements setContacts. setContacts stores an InstallerContactsEntity in
 * mContacts, and getContacts reads it back.
 */
package com.quatefen.solarapp.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.quatefen.solarapp.android.R;
import com.quatefen.solarapp.android.db.entities.InstallerContactsEntity;

/**
 * Data binding base for the contact-installer form. The layout has one variant holding every view,
 * so the view fields are non-null.
 */
public abstract class FragmentContactInstallerBinding extends ViewDataBinding {

    /**
     * Each contact field is a TextInputLayout paired with a TextInputEditText of the same name
     * plus Input; for example, city wraps cityInput.
     */
    @NonNull
    public final TextInputLayout city;

    @NonNull
    public final TextInputEditText cityInput;

    /**
     * The close and confirm controls are image buttons, not text buttons.
     */
    @NonNull
    public final ImageButton close;

    @NonNull
    public final TextInputLayout companyName;

    @NonNull
    public final TextInputEditText companyNameInput;

    @NonNull
    public final ImageButton confirm;

    @NonNull
    public final TextInputLayout email;

    @NonNull
    public final TextInputEditText emailInput;

    @NonNull
    public final TextInputLayout fax;

    @NonNull
    public final TextInputEditText faxInput;

    @NonNull
    public final TextInputLayout lastName;

    @NonNull
    public final TextInputEditText lastNameInput;

    @NonNull
    public final TextInputLayout mobileNumber;

    @NonNull
    public final TextInputEditText mobileNumberInput;

    @NonNull
    public final TextInputLayout name;

    @NonNull
    public final TextInputEditText nameInput;

    @NonNull
    public final TextInputLayout officeNumber;

    @NonNull
    public final TextInputEditText officeNumberInput;

    @NonNull
    public final TextInputLayout street;

    @NonNull
    public final TextInputEditText streetInput;

    /**
     * The only plain TextView in the form, apart from the input fields.
     */
    @NonNull
    public final TextView title;

    @NonNull
    public final TextInputLayout website;

    @NonNull
    public final TextInputEditText websiteInput;

    @NonNull
    public final TextInputLayout zip;

    @NonNull
    public final TextInputEditText zipInput;

    /**
     * Bindable so that the layout's expressions can read it; it stays null until setContacts
     * stores a value.
     */
    @Bindable
    protected InstallerContactsEntity mContacts;

    public static FragmentContactInstallerBinding bind(@NonNull View root) {
        // Binds an existing view hierarchy rather than inflating a new one.
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentContactInstallerBinding bind(@NonNull View root, @Nullable Object component) {
        // ViewDataBinding.bind returns the common base type, so the result is cast to this type.
        return (FragmentContactInstallerBinding)bind(component, root, R.layout.fragment_contact_installer);
    }

    @NonNull
    public static FragmentContactInstallerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentContactInstallerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the parent and attachToRoot through, adding only the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentContactInstallerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentContactInstallerBinding)inflateInternal(inflater, R.layout.fragment_contact_installer, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentContactInstallerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root to a
        // hierarchy.
        return (FragmentContactInstallerBinding)inflateInternal(inflater, R.layout.fragment_contact_installer, (ViewGroup)null, false, component);
    }

    /**
     * The view parameters are in alphabetical order of their field names, so a subclass must pass
     * the views in exactly that order or the fields will hold the wrong views.
     */
    protected FragmentContactInstallerBinding(Object _bindingComponent, View _root, int _localFieldCount, TextInputLayout city, TextInputEditText cityInput,
            ImageButton close, TextInputLayout companyName, TextInputEditText companyNameInput,
            ImageButton confirm, TextInputLayout email, TextInputEditText emailInput,
            TextInputLayout fax, TextInputEditText faxInput, TextInputLayout lastName,
            TextInputEditText lastNameInput, TextInputLayout mobileNumber,
            TextInputEditText mobileNumberInput, TextInputLayout name, TextInputEditText nameInput,
            TextInputLayout officeNumber, TextInputEditText officeNumberInput,
            TextInputLayout street, TextInputEditText streetInput, TextView title,
            TextInputLayout website, TextInputEditText websiteInput, TextInputLayout zip,
            TextInputEditText zipInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.city = city;
        this.cityInput = cityInput;
        this.close = close;
        this.companyName = companyName;
        this.companyNameInput = companyNameInput;
        this.confirm = confirm;
        this.email = email;
        this.emailInput = emailInput;
        this.fax = fax;
        this.faxInput = faxInput;
        this.lastName = lastName;
        this.lastNameInput = lastNameInput;
        this.mobileNumber = mobileNumber;
        this.mobileNumberInput = mobileNumberInput;
        this.name = name;
        this.nameInput = nameInput;
        this.officeNumber = officeNumber;
        this.officeNumberInput = officeNumberInput;
        this.street = street;
        this.streetInput = streetInput;
        this.title = title;
        this.website = website;
        this.websiteInput = websiteInput;
        this.zip = zip;
        this.zipInput = zipInput;
    }

    /**
     * Implemented by the concrete binding, which holds the value that getContacts returns.
     */
    public abstract void setContacts(@Nullable InstallerContactsEntity contacts);

    /**
     * Returns the last value passed to setContacts, or null if none has been set.
     */
    @Nullable
    public InstallerContactsEntity getContacts() {
        return mContacts;
    }
}
