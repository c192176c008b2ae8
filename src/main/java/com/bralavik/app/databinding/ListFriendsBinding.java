/*
 * Wraps the list_friends layout, whose root is a LinearLayout, exposing a MaterialCardView, an
 * ImageView and two TextViews. inflate builds the tree and passes it to bind. bind searches the
 * root's descendants for each ID in turn and throws a NullPointerException naming the first one it
 * does not find.
 */
package com.bralavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.bralavik.app.R;

@SuppressWarnings("NullableProblems")
public final class ListFriendsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView bProfilePicture;

  @NonNull
  public final ImageView iVUserPhoto;

  @NonNull
  public final TextView tVPhoneNumber;

  @NonNull
  public final TextView tVUserName;

  private ListFriendsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView bProfilePicture, @NonNull ImageView iVUserPhoto,
      @NonNull TextView tVPhoneNumber, @NonNull TextView tVUserName) {
    this.rootView = rootView;
    this.bProfilePicture = bProfilePicture;
    this.iVUserPhoto = iVUserPhoto;
    this.tVPhoneNumber = tVPhoneNumber;
    this.tVUserName = tVUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given and attachToParent is false, the root gets its layout params from parent
   * but is not added to it. Passing true adds it with addView, which needs a non-null parent.
   */
  @NonNull
  public static ListFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListFriendsBinding bind(@NonNull View rootView) {
    // Set before every lookup, so the error path names the view that was missing rather than the
    // last one found.
    int id;
    missingId: {
      id = R.id.bProfilePicture;
      MaterialCardView bProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (bProfilePicture == null) {
        break missingId;
      }

      // Searched from the root, not from inside bProfilePicture, so the lookup succeeds wherever
      // the ImageView sits below the root.
      id = R.id.iVUserPhoto;
      ImageView iVUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (iVUserPhoto == null) {
        break missingId;
      }

      id = R.id.tVPhoneNumber;
      TextView tVPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tVPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tVUserName;
      TextView tVUserName = ViewBindings.findChildViewById(rootView, id);
      if (tVUserName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, which matches getRoot's return
      // type.
      return new ListFriendsBinding((LinearLayout) rootView, bProfilePicture, iVUserPhoto,
          tVPhoneNumber, tVUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
