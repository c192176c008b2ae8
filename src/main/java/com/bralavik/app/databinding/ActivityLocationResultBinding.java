/*
 * Binds the six children of the activity_location_result layout, under a FrameLayout root, to
 * typed final fields: an ImageView, a FrameLayout, a MaterialCardView, a MaterialButton and two
 * TextViews. Either inflate form ends in bind, which returns a binding only when every child is
 * found and otherwise throws NullPointerException naming the first missing id.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.bralavik.app.R;

public final class ActivityLocationResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView iVUserPhoto;

  @NonNull
  public final FrameLayout lLFriendsLocation;

  /**
   * Held as a MaterialCardView rather than a button class.
   */
  @NonNull
  public final MaterialCardView mCFriendsDelete;

  @NonNull
  public final MaterialButton sendMessage;

  @NonNull
  public final TextView tVLocationName;

  @NonNull
  public final TextView tvPhoneNumber;

  /**
   * Private; bind is the only caller and passes it only non-null views.
   */
  private ActivityLocationResultBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView iVUserPhoto, @NonNull FrameLayout lLFriendsLocation,
      @NonNull MaterialCardView mCFriendsDelete, @NonNull MaterialButton sendMessage,
      @NonNull TextView tVLocationName, @NonNull TextView tvPhoneNumber) {
    this.rootView = rootView;
    this.iVUserPhoto = iVUserPhoto;
    this.lLFriendsLocation = lLFriendsLocation;
    this.mCFriendsDelete = mCFriendsDelete;
    this.sendMessage = sendMessage;
    this.tVLocationName = tVLocationName;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent feeds the inflater's layout params only; the view is added by addView below when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_location_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationResultBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Each step assigns id before its lookup, so the break carries the failing id out; e.g. with
    // sendMessage absent, the first three lookups pass, the fourth breaks, and the message ends in
    // the sendMessage id's resource name.
    missingId: {
      id = R.id.iVUserPhoto;
      ImageView iVUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (iVUserPhoto == null) {
        break missingId;
      }

      id = R.id.lLFriendsLocation;
      FrameLayout lLFriendsLocation = ViewBindings.findChildViewById(rootView, id);
      if (lLFriendsLocation == null) {
        break missingId;
      }

      id = R.id.mCFriendsDelete;
      MaterialCardView mCFriendsDelete = ViewBindings.findChildViewById(rootView, id);
      if (mCFriendsDelete == null) {
        break missingId;
      }

      id = R.id.sendMessage;
      MaterialButton sendMessage = ViewBindings.findChildViewById(rootView, id);
      if (sendMessage == null) {
        break missingId;
      }

      id = R.id.tVLocationName;
      TextView tVLocationName = ViewBindings.findChildViewById(rootView, id);
      if (tVLocationName == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if the root passed to bind is of another
      // class.
      return new ActivityLocationResultBinding((FrameLayout) rootView, iVUserPhoto,
          lLFriendsLocation, mCFriendsDelete, sendMessage, tVLocationName, tvPhoneNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
