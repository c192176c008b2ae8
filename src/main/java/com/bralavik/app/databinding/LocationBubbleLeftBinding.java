/*
 * Wraps the location_bubble_left layout: a LinearLayout root with a Google Maps MapView and two
 * TextViews, plus messageRootView, which is the root itself. inflate builds the tree and passes it
 * to bind. bind finds the three children in order and throws a NullPointerException naming the
 * first missing ID.
 */
package com.bralavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.bralavik.app.R;

@SuppressWarnings("NullableProblems")
public final class LocationBubbleLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A MapView renders nothing until its owner forwards lifecycle calls such as onCreate to it, as
   * the Maps SDK requires.
   */
  @NonNull
  public final MapView mapView;

  /**
   * The same object as rootView, exposed under a second name.
   */
  @NonNull
  public final LinearLayout messageRootView;

  @NonNull
  public final TextView tHour;

  @NonNull
  public final TextView tMessage;

  private LocationBubbleLeftBinding(@NonNull LinearLayout rootView, @NonNull MapView mapView,
      @NonNull LinearLayout messageRootView, @NonNull TextView tHour, @NonNull TextView tMessage) {
    this.rootView = rootView;
    this.mapView = mapView;
    this.messageRootView = messageRootView;
    this.tHour = tHour;
    this.tMessage = tMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationBubbleLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationBubbleLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view the layout root, which is needed because bind
    // casts it to LinearLayout.
    View root = inflater.inflate(R.layout.location_bubble_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationBubbleLeftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // No lookup is done here, so this step cannot fail. The cast relies on the root being a
      // LinearLayout.
      LinearLayout messageRootView = (LinearLayout) rootView;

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

      return new LocationBubbleLeftBinding((LinearLayout) rootView, mapView, messageRootView, tHour,
          tMessage);
    }
    // id names mapView, tHour or tMessage, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
