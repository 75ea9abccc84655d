/*
 * Binds a list-item layout whose root view is itself the title text view, so no child lookup is
 * needed. Both inflate methods lead into bind, which casts the root and stores it twice.
 */
package app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import app.core.R;

public final class BottomSheetListItemBinding implements ViewBinding {
    @NonNull
    private final AppCompatTextView rootView;
    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public static BottomSheetListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @Override
    @NonNull
    public AppCompatTextView getRoot() {
        return rootView;
    }

    private BottomSheetListItemBinding(@NonNull AppCompatTextView rootView, @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @NonNull
    public static BottomSheetListItemBinding bind(@NonNull View rootView) {
        // Casting null would succeed without error, so this check is what stops a null root from
        // being stored.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        } else {
            AppCompatTextView title = (AppCompatTextView)rootView;
            // rootView and title are the same object, so changing text through title changes the
            // root. A root that is not an AppCompatTextView throws ClassCastException at the cast
            // above.
            return new BottomSheetListItemBinding((AppCompatTextView)rootView, title);
        }
    }
}
