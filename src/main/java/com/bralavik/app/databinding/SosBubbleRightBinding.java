/*
 * Inflates the sos_bubble_right layout, or wraps an existing view, and keeps typed references to
 * its FrameLayout root, a MapView, an inner LinearLayout and two TextViews. Both inflate overloads
 * inflate without attaching, optionally add the root to the parent themselves, and pass it to
 * bind. bind resolves all four children by id in a fixed order. It then constructs the binding or
 * throws NullPointerException with the resource name of the first missing id.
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

public final class SosBubbleRightBinding implements ViewBinding {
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

  private SosBubbleRightBinding(@NonNull FrameLayout rootView, @NonNull MapView mapView,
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
  public static SosBubbleRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SosBubbleRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through addView, so attachToParent true needs a non-null parent; a
    // non-null parent also supplies layout params to the root.
    View root = inflater.inflate(R.layout.sos_bubble_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SosBubbleRightBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Order is mapView, messageRootView, tHour, tMessage; with messageRootView and tMessage both
    // absent, only messageRootView is named, since the break leaves id at its value.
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

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new SosBubbleRightBinding((FrameLayout) rootView, mapView, messageRootView, tHour,
          tMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
