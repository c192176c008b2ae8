/*
 * Inflates the location_bubble_right layout, or wraps one already inflated, and exposes typed
 * references to its FrameLayout root, a MapView, a LinearLayout and two TextViews. Both inflate
 * overloads end in bind, which looks up each child by id in a fixed order. It then either builds
 * the binding through the private constructor or throws, naming the first id it could not find.
 * All fields are final and set once, so a binding always refers to the view tree it was created
 * from.
 */
package com.bralavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.bralavik.app.R;

public final class LocationBubbleRightBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final LinearLayout messageRootView;

  @NonNull
  public final TextView tHour;

  @NonNull
  public final TextView tMessage;

  private LocationBubbleRightBinding(@NonNull FrameLayout rootView, @NonNull MapView mapView,
      @NonNull LinearLayout messageRootView, @NonNull TextView tHour, @NonNull TextView tMessage) {
    this.rootView = rootView;
    this.mapView = mapView;
    this.messageRootView = messageRootView;
    this.tHour = tHour;
    this.tMessage = tMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationBubbleRightBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and the caller must add it
    // to one itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationBubbleRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so attaching happens only through addView below,
    // while a non-null parent still supplies layout params; attachToParent true with a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.location_bubble_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationBubbleRightBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Lookups run mapView, messageRootView, tHour, tMessage; if both mapView and tHour are absent,
    // the exception names only mapView, because the first failing check breaks out while id still
    // holds its value.
    missingId: {
      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.messageRootView;
      LinearLayout messageRootView = ViewBindings.findChildViewById(rootView, id);
      if (messageRootView == null) {
        break missingId;
      }

      id = R.id.tHour;
      TextView tHour = ViewBindings.findChildViewById(rootView, id);
      if (tHour == null) {
        break missingId;
      }

      id = R.id.tMessage;
      TextView tMessage = ViewBindings.findChildViewById(rootView, id);
      if (tMessage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a FrameLayout.
      return new LocationBubbleRightBinding((FrameLayout) rootView, mapView, messageRootView, tHour,
          tMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
