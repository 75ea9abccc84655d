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
 * Data binding base for the contact-installer form. Its view fields are nullable, which allows
 * layout variants where some views are absent.
 */
public abstract class FragmentContactInstallerBinding extends ViewDataBinding {

    @Nullable
    public final TextInputLayout city;

    @Nullable
    public final TextInputEditText cityInput;

    @Nullable
    public final ImageButton close;

    @Nullable
    public final TextInputLayout companyName;

    @Nullable
    public final TextInputEditText companyNameInput;

    @Nullable
    public final ImageButton confirm;

    @Nullable
    public final TextInputLayout email;

    @Nullable
    public final TextInputEditText emailInput;

    @Nullable
    public final TextInputLayout fax;

    @Nullable
    public final TextInputEditText faxInput;

    @Nullable
    public final TextInputLayout lastName;

    @Nullable
    public final TextInputEditText lastNameInput;

    @Nullable
    public final TextInputLayout mobileNumber;

    @Nullable
    public final TextInputEditText mobileNumberInput;

    @Nullable
    public final TextInputLayout name;

    @Nullable
    public final TextInputEditText nameInput;

    @Nullable
    public final TextInputLayout officeNumber;

    @Nullable
    public final TextInputEditText officeNumberInput;

    @Nullable
    public final TextInputLayout street;

    @Nullable
    public final TextInputEditText streetInput;

    @Nullable
    public final TextView title;

    @Nullable
    public final TextInputLayout website;

    @Nullable
    public final TextInputEditText websiteInput;

    @Nullable
    public final TextInputLayout zip;

    @Nullable
    public final TextInputEditText zipInput;

    /**
     * The bindable contacts entity, written by setContacts in the generated Impl.
     */
    @Bindable
    protected InstallerContactsEntity mContacts;

    public static FragmentContactInstallerBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentContactInstallerBinding bind(@NonNull View root, @Nullable Object component) {
        // The layout id tells the binding machinery which Impl to build for this root.
        return (FragmentContactInstallerBinding)bind(component, root, R.layout.fragment_contact_installer);
    }

    @NonNull
    public static FragmentContactInstallerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentContactInstallerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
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
        // Inflates without a parent, so layout params from the root element are not applied.
        return (FragmentContactInstallerBinding)inflateInternal(inflater, R.layout.fragment_contact_installer, (ViewGroup)null, false, component);
    }

    /**
     * Parameters arrive in alphabetical order of field name, and each one must line up with its
     * field. Swapping two parameters of the same type would compile but wire the wrong views.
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
     * A null contacts value is allowed by the annotation. How the Impl renders it is decided
     * there.
     */
    public abstract void setContacts(@Nullable InstallerContactsEntity contacts);

    /**
     * Returns the last value stored in mContacts, which may be null.
     */
    @Nullable
    public InstallerContactsEntity getContacts() {
        return mContacts;
    }
}
