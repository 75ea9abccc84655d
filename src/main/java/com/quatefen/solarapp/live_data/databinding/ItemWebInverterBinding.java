/*
 * Binds the web inverter list item layout, a ConstraintLayout root with an open button, an image
 * and two text views for the IP and the name. inflate creates the view tree from item_web_inverter
 * and hands the root to bind, which finds each required child by id in a fixed order and builds
 * the binding only when all four are present.
 */
package com.quatefen.solarapp.live_data.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatefen.solarapp.live_data.R;

/** @noinspection ALL */
public final class ItemWebInverterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonOpen;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView ip;

  @NonNull
  public final TextView name;

  private ItemWebInverterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonOpen, @NonNull ImageView image, @NonNull TextView ip,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.buttonOpen = buttonOpen;
    this.image = image;
    this.ip = ip;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWebInverterBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWebInverterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_web_inverter, parent, false);
    // Requires a non-null parent when attaching; otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWebInverterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the id currently being searched, so breaking out leaves the first absent
    // view's id; for example, a missing ip after buttonOpen and image were found reports ip.
    missingId: {
      id = R.id.buttonOpen;
      Button buttonOpen = ViewBindings.findChildViewById(rootView, id);
      if (buttonOpen == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ip;
      TextView ip = ViewBindings.findChildViewById(rootView, id);
      if (ip == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemWebInverterBinding((ConstraintLayout) rootView, buttonOpen, image, ip, name);
    }
    // The resource name, in package:type/entry form, goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
