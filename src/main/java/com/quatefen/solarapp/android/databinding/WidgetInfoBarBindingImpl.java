/*
 * Implements the info bar binding, which fans four string values out to four nested info-value
 * bindings and fixes each row's icon and label. Setters and child-change handlers set bits in
 * mDirtyFlags. executeBindings clears the mask, sets images and labels only on a full
 * invalidation, pushes changed values into the rows, and then runs each nested binding's own
 * pending pass. invalidateAll, hasPendingBindings and setLifecycleOwner are passed on to all four
 * children, so the parent and the rows stay in step.
 */
package com.quatefen.solarapp.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quatefen.solarapp.android.R;

public class WidgetInfoBarBindingImpl extends WidgetInfoBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots in all: the root LinearLayout at 0 and the included rows at 1 to 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Declares that view 0 includes four widget_info_value layouts whose bindings land in
        // slots 1, 2, 3 and 4.
        sIncludes.setIncludes(0, 
            new String[]{"widget_info_value", "widget_info_value", "widget_info_value", "widget_info_value"},
            new int[]{1, 2, 3, 4},
            new int[] {R.layout.widget_info_value,
                R.layout.widget_info_value,
                R.layout.widget_info_value,
                R.layout.widget_info_value});
        // There are no extra id-only views to map.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public WidgetInfoBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the tree into five slots and creates a nested binding for each include.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WidgetInfoBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 4 as the observable field count, one per nested row, matching ids 0 to 3 in
        // onFieldChange. The slot order must match sIncludes, so slot 3 is the autarky row and
        // slot 1 is the money row.
        super(bindingComponent, root, 4
            , (com.quatefen.solarapp.android.databinding.WidgetInfoValueBinding) bindings[3]
            , (com.quatefen.solarapp.android.databinding.WidgetInfoValueBinding) bindings[4]
            , (com.quatefen.solarapp.android.databinding.WidgetInfoValueBinding) bindings[1]
            , (com.quatefen.solarapp.android.databinding.WidgetInfoValueBinding) bindings[2]
            );
        // The root layout has no expressions of its own; it is kept here so its tag can be
        // cleared.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links each nested binding to this one, so that a rebind requested by a row is routed
        // through this binding.
        setContainedBinding(this.widgetAutarky);
        setContainedBinding(this.widgetCO2Saving);
        setContainedBinding(this.widgetMoneyEarned);
        setContainedBinding(this.widgetSavedPowerCost);
        // Stores this binding on the root view so a later bind on the same view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x100 is the full-invalidation bit. Each value test (0x110, 0x120, 0x140,
                // 0x180) includes it, and only this bit triggers the icon and label writes.
                mDirtyFlags = 0x100L;
        }
        // The children are invalidated too, so their own next pass rewrites everything they show.
        widgetMoneyEarned.invalidateAll();
        widgetSavedPowerCost.invalidateAll();
        widgetAutarky.invalidateAll();
        widgetCO2Saving.invalidateAll();
        // Scheduled after the children are marked, so the single pass that follows covers them
        // through executeBindingsOn.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this mask or any nested row has work left; the children are checked only once
        // the mask is zero.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (widgetMoneyEarned.hasPendingBindings()) {
            return true;
        }
        if (widgetSavedPowerCost.hasPendingBindings()) {
            return true;
        }
        if (widgetAutarky.hasPendingBindings()) {
            return true;
        }
        if (widgetCO2Saving.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids: 1 is autarky, 20 is saved power costs, 17 is money earned and 5 is CO2
        // savings; any other id returns false.
        if (1 == variableId) {
            setAutarky((String) variable);
        }
        else if (20 == variableId) {
            setSavedPowerCosts((String) variable);
        }
        else if (17 == variableId) {
            setMoneyEarned((String) variable);
        }
        else if (5 == variableId) {
            setCo2Savings((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAutarky(@Nullable String Autarky) {
        // Each setter stores its string and then marks its own bit: 0x10 for autarky, 0x20 for
        // saved power costs, 0x40 for money earned and 0x80 for CO2 savings.
        this.mAutarky = Autarky;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setSavedPowerCosts(@Nullable String SavedPowerCosts) {
        this.mSavedPowerCosts = SavedPowerCosts;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    public void setMoneyEarned(@Nullable String MoneyEarned) {
        this.mMoneyEarned = MoneyEarned;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public void setCo2Savings(@Nullable String Co2Savings) {
        this.mCo2Savings = Co2Savings;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Applied to this binding first and then to every row, so the nested bindings follow the
        // same owner.
        super.setLifecycleOwner(lifecycleOwner);
        widgetMoneyEarned.setLifecycleOwner(lifecycleOwner);
        widgetSavedPowerCost.setLifecycleOwner(lifecycleOwner);
        widgetAutarky.setLifecycleOwner(lifecycleOwner);
        widgetCO2Saving.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the observable slot order: 0 is the CO2 row, 1 the saved power
        // row, 2 the money row and 3 the autarky row; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeWidgetCO2Saving((com.quatefen.solarapp.android.databinding.WidgetInfoValueBinding) object, fieldId);
            case 1 :
                return onChangeWidgetSavedPowerCost((com.quatefen.solarapp.android.databinding.WidgetInfoValueBinding) object, fieldId);
            case 2 :
                return onChangeWidgetMoneyEarned((com.quatefen.solarapp.android.databinding.WidgetInfoValueBinding) object, fieldId);
            case 3 :
                return onChangeWidgetAutarky((com.quatefen.solarapp.android.databinding.WidgetInfoValueBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWidgetCO2Saving(com.quatefen.solarapp.android.databinding.WidgetInfoValueBinding WidgetCO2Saving, int fieldId) {
        // Only field id 0 of the row counts as a change. It sets bit 0x1, and returning true
        // reports that the binding has work; the three handlers below do the same with 0x2, 0x4
        // and 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWidgetSavedPowerCost(com.quatefen.solarapp.android.databinding.WidgetInfoValueBinding WidgetSavedPowerCost, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWidgetMoneyEarned(com.quatefen.solarapp.android.databinding.WidgetInfoValueBinding WidgetMoneyEarned, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWidgetAutarky(com.quatefen.solarapp.android.databinding.WidgetInfoValueBinding WidgetAutarky, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the mask under the lock, so bits that setters set during the pass
            // stay for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String autarky = mAutarky;
        java.lang.String savedPowerCosts = mSavedPowerCosts;
        java.lang.String moneyEarned = mMoneyEarned;
        java.lang.String co2Savings = mCo2Savings;
        // Images and labels come from fixed drawables and strings, so they are set only when the
        // 0x100 bit from invalidateAll is present, not on every value change.
        if ((dirtyFlags & 0x100L) != 0) {
            this.widgetAutarky.setImage(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_autarky));
            this.widgetAutarky.setLabel(getRoot().getResources().getString(app.core.R.string.autarky));
            this.widgetCO2Saving.setImage(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_co2));
            this.widgetCO2Saving.setLabel(getRoot().getResources().getString(app.core.R.string.co2_saving));
            this.widgetMoneyEarned.setImage(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_money));
            this.widgetMoneyEarned.setLabel(getRoot().getResources().getString(app.core.R.string.money_earned));
            this.widgetSavedPowerCost.setImage(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_saved_power));
            this.widgetSavedPowerCost.setLabel(getRoot().getResources().getString(app.core.R.string.saved_power_costs));
        }
        // Example: after only setMoneyEarned, the mask is 0x40. 0x40 & 0x110, 0x180 and 0x120 each
        // give zero, and only the 0x140 test passes, so only the money row's value is replaced.
        if ((dirtyFlags & 0x110L) != 0) {
            this.widgetAutarky.setValue(autarky);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            this.widgetCO2Saving.setValue(co2Savings);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            this.widgetMoneyEarned.setValue(moneyEarned);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            this.widgetSavedPowerCost.setValue(savedPowerCosts);
        }
        // Runs unconditionally after the values are set, so each row applies what it was just
        // given within this same pass. A pass started by bits 0x1 to 0x8 alone changes no value
        // above and reaches the rows only here.
        executeBindingsOn(widgetMoneyEarned);
        executeBindingsOn(widgetSavedPowerCost);
        executeBindingsOn(widgetAutarky);
        executeBindingsOn(widgetCO2Saving);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): widgetCO2Saving
        flag 1 (0x2L): widgetSavedPowerCost
        flag 2 (0x4L): widgetMoneyEarned
        flag 3 (0x8L): widgetAutarky
        flag 4 (0x10L): autarky
        flag 5 (0x20L): savedPowerCosts
        flag 6 (0x40L): moneyEarned
        flag 7 (0x80L): co2Savings
        flag 8 (0x100L): null
    flag mapping end*/
}
