/*
 * Gives typed access to the views of the activity_my_location_detail layout: one image view, one
 * FrameLayout and four text views. The inflate overloads inflate the layout and hand its root to
 * bind. bind looks each id up in a fixed order and constructs the binding only when all six are
 * present. Otherwise it throws a NullPointerException carrying the resource name of the first id
 * it could not find.
 */
package com.bralavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralavik.app.R;

public final class ActivityMyLocationDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bBack;

  @NonNull
  public final FrameLayout lLFriendsLocation;

  @NonNull
  public final TextView tVDate;

  @NonNull
  public final TextView tVLocationName;

  @NonNull
  public final TextView tvClock;

  @NonNull
  public final TextView tvLocationLatLong;

  /**
   * Reached only from bind, after every argument has passed its null check.
   */
  private ActivityMyLocationDetailBinding(@NonNull FrameLayout rootView, @NonNull ImageView bBack,
      @NonNull FrameLayout lLFriendsLocation, @NonNull TextView tVDate,
      @NonNull TextView tVLocationName, @NonNull TextView tvClock,
      @NonNull TextView tvLocationLatLong) {
    this.rootView = rootView;
    this.bBack = bBack;
    this.lLFriendsLocation = lLFriendsLocation;
    this.tVDate = tVDate;
    this.tVLocationName = tVLocationName;
    this.tvClock = tvClock;
    this.tvLocationLatLong = tvLocationLatLong;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyLocationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form for a detached root: no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyLocationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects, not the
    // parent.
    View root = inflater.inflate(R.layout.activity_my_location_detail, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyLocationDetailBinding bind(@NonNull View rootView) {
    int id;
    // A null result at any step breaks here with id still set to that step's id; tVDate missing,
    // for example, stops the search before tVLocationName is tried.
    missingId: {
      id = R.id.bBack;
      // The lookup casts to the declared type, so an id found on a view of another class fails
      // with a ClassCastException rather than returning null.
      ImageView bBack = ViewBindings.findChildViewById(rootView, id);
      if (bBack == null) {
        break missingId;
      }

      id = R.id.lLFriendsLocation;
      FrameLayout lLFriendsLocation = ViewBindings.findChildViewById(rootView, id);
      if (lLFriendsLocation == null) {
        break missingId;
      }

      id = R.id.tVDate;
      TextView tVDate = ViewBindings.findChildViewById(rootView, id);
      if (tVDate == null) {
        break missingId;
      }

      id = R.id.tVLocationName;
      TextView tVLocationName = ViewBindings.findChildViewById(rootView, id);
      if (tVLocationName == null) {
        break missingId;
      }

      id = R.id.tvClock;
      TextView tvClock = ViewBindings.findChildViewById(rootView, id);
      if (tvClock == null) {
        break missingId;
      }

      id = R.id.tvLocationLatLong;
      TextView tvLocationLatLong = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationLatLong == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new ActivityMyLocationDetailBinding((FrameLayout) rootView, bBack, lLFriendsLocation,
          tVDate, tVLocationName, tvClock, tvLocationLatLong);
    }
    // Runs only after a break, so id always names a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
