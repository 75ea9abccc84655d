/*
 * Wraps an inflated bottom-sheet layout and keeps typed, non-null references to its list and to
 * its sort toggle group with ascending and descending buttons. Callers either inflate the layout
 * through one of the two inflate methods or hand an existing view to bind. Both routes end in
 * bind, which resolves every child ID and is the only caller of the private constructor. The
 * fields are final, so the hierarchy is never queried again, and views swapped in later are not
 * seen.
 */
package app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

public final class BottomSheetListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final MaterialButtonToggleGroup sortOption;
    @NonNull
    public final MaterialButton sortOptionAsc;
    @NonNull
    public final MaterialButton sortOptionDesc;

    @NonNull
    public static BottomSheetListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build LayoutParams for that
        // parent without adding the view. The add happens explicitly next, so attachToParent true
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.bottom_sheet_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private BottomSheetListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView list, @NonNull MaterialButtonToggleGroup sortOption, @NonNull MaterialButton sortOptionAsc, @NonNull MaterialButton sortOptionDesc) {
        this.rootView = rootView;
        this.list = list;
        this.sortOption = sortOption;
        this.sortOptionAsc = sortOptionAsc;
        this.sortOptionDesc = sortOptionDesc;
    }

    @NonNull
    public static BottomSheetListBinding bind(@NonNull View rootView) {
        // Each ID is checked in declaration order, and the first missing one aborts binding. For
        // example, with list present but sortOption absent, the NullPointerException message ends
        // with sortOption's full resource name (package:id/sortOption), and later IDs are never
        // looked up.
        int id1=R.id.list;
        // The cast throws ClassCastException if the view carrying this ID is not a RecyclerView.
        RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id1);
        if (list == null) {
            String resourceName = rootView.getResources().getResourceName(id1);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id1=R.id.sortOption;
        MaterialButtonToggleGroup sortOption = (MaterialButtonToggleGroup) ViewBindings.findChildViewById(rootView, id1);
        if (sortOption == null) {
            String resourceName = rootView.getResources().getResourceName(id1);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id1=R.id.sortOptionAsc;
        MaterialButton sortOptionAsc = (MaterialButton) ViewBindings.findChildViewById(rootView, id1);
        if (sortOptionAsc == null) {
            String resourceName = rootView.getResources().getResourceName(id1);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id1=R.id.sortOptionDesc;
        MaterialButton sortOptionDesc = (MaterialButton) ViewBindings.findChildViewById(rootView, id1);
        if (sortOptionDesc == null) {
            String resourceName = rootView.getResources().getResourceName(id1);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            // The root is cast to ConstraintLayout only after every child is found, so a root of
            // another type throws ClassCastException here rather than earlier.
            return new BottomSheetListBinding((ConstraintLayout) rootView, list, sortOption, sortOptionAsc, sortOptionDesc);
        }
    }
}
