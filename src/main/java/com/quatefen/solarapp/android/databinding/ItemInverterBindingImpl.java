/*
 * Fills the inverter row's name and serial text views from an SnInverter, using the serial number
 * and the nested inverter's device name. Pending work is tracked in a bit mask: setData raises bit
 * 0x1 and invalidateAll sets the mask to 0x2. executeBindings takes and clears the mask under the
 * object's lock, then writes both texts whenever either bit is set. The image, checkbox and cart
 * views carry no expressions and are only looked up by id. setVariable lets generic code set the
 * data by numeric id and returns false for any other id.
 */
package com.quatefen.solarapp.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quatefen.solarapp.android.R;

import common.model.Inverter;
import common.model.SnInverter;

public class ItemInverterBindingImpl extends ItemInverterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts the image, checkbox and cart ids into slots 3, 4 and 5 of the bindings array. Slots
        // 0 to 2 hold the root, name and serial views, as the private constructor's casts show.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(R.id.checkbox, 4);
        sViewsWithIds.put(R.id.cart, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemInverterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree into a six-slot array, one slot for each view the
        // private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * The array index fixes which view lands in which field: 5 is cart, 4 checkbox, 3 image, 1
     * name, 2 serial and 0 the root layout. A mismatch would throw a ClassCastException or wire
     * the wrong view.
     */
    private ItemInverterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Once the root, name and serial views have been located, their tags are cleared.
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.serial.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view can find it.
        setRootTag(root);
        // Forces a first pass even if setData is never called, which leaves both texts null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask rather than OR-ing into it. 0x2 alone still falls inside the
                // 0x3 test in executeBindings, so a full refresh happens with or without data.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero mask, including the all-ones starting value, means a refresh is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the id of the "data" variable
        if (9 == variableId) {
            setData((SnInverter) variable);
        }
        else {
            // Returning false tells the caller that the id is not a variable of this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable SnInverter Data) {
        // The field is written before the flag is raised, so the scheduled executeBindings reads
        // the new value. Listeners of property 9 are notified before the rebind is requested.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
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
            // The mask is copied and zeroed under the lock. A setData that arrives during this
            // pass sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mData is read once, so both texts come from the same object even if setData runs
        // concurrently.
        SnInverter data = mData;
        java.lang.String dataInverterDeviceName = null;
        java.lang.String dataSerialNumber = null;
        Inverter dataInverter = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Null data leaves both strings null. Data whose inverter is null still yields its
                // serial number, but the name stays null: for example, serial "A1" with no
                // inverter sets serial to "A1" and name to null.
                if (data != null) {
                    // read data.serialNumber
                    dataSerialNumber = data.getSerialNumber();
                    // read data.inverter
                    dataInverter = data.getInverter();
                }


                if (dataInverter != null) {
                    // read data.inverter.deviceName
                    dataInverterDeviceName = dataInverter.getDeviceName();
                }
        }
        // Both texts are rewritten together whenever either dirty bit was set, so neither can show
        // a value from an older inverter.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, dataInverterDeviceName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serial, dataSerialNumber);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
