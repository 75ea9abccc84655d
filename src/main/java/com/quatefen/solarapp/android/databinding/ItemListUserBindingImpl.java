/*
 * Shows the email address from a Credentials object in the row's text view, and keeps references
 * to the root LinearLayout and the remove button. State is a dirty mask: setCredentials sets 0x1
 * and invalidateAll sets 0x2. executeBindings swaps the mask for zero under the lock and rewrites
 * the text whenever either bit is present. setVariable accepts only the credentials id and returns
 * false for every other id.
 */
package com.quatefen.solarapp.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quatefen.solarapp.android.R;

public class ItemListUserBindingImpl extends ItemListUserBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only remove is looked up by id, into slot 2. Slots 0 and 1 hold the root and the email
        // text view.
        sViewsWithIds.put(R.id.remove, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemListUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root layout, 1 the email text view and 2 the remove button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemListUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes the public remove field. A different view in that slot would fail the
        // ImageButton cast.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Kept private, so the email text changes only through binding.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Makes the first pass write the text even before setCredentials is called, leaving it
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask tested in executeBindings, so this forces a full
                // refresh.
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
        // 8 is the id of the "credentials" variable
        if (8 == variableId) {
            setCredentials((com.quatefen.solarapp.android.features.authentication.Credentials) variable);
        }
        else {
            // Returning false for an unknown id lets the caller see that the variable does not
            // belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCredentials(@Nullable com.quatefen.solarapp.android.features.authentication.Credentials Credentials) {
        // The field is written before the bit is raised, so the scheduled pass reads this value.
        // Property 8 listeners are notified before the rebind request.
        this.mCredentials = Credentials;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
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
            // Taking and clearing the mask inside the lock means a concurrent setCredentials
            // raises a fresh bit and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mCredentials is read once, so the pass works on a single object even if it is replaced
        // meanwhile.
        com.quatefen.solarapp.android.features.authentication.Credentials credentials = mCredentials;
        java.lang.String credentialsEmailAddress = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Null credentials leave the email string null.
                if (credentials != null) {
                    // read credentials.emailAddress
                    credentialsEmailAddress = credentials.getEmailAddress();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Writes the text whenever either dirty bit was set. A row reused with null
            // credentials therefore does not keep the previous address.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, credentialsEmailAddress);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
