/*
 * Wraps the list_item_friends_request layout: a LinearLayout root containing three ImageViews, a
 * nested LinearLayout and a TextView, all required. inflate builds the tree and passes it to bind;
 * callers that already hold a tree call bind themselves. bind resolves the five IDs in a fixed
 * order and throws a NullPointerException with the resource name of the first missing ID, so a
 * returned binding never has a null field.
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

import com.bralavik.app.R;

@SuppressWarnings("NullableProblems")
public final class ListItemFriendsRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iVProfilePicture;

  @NonNull
  public final ImageView icAccept;

  @NonNull
  public final ImageView icRed;

  @NonNull
  public final LinearLayout lSettings;

  @NonNull
  public final TextView tVUserName;

  private ListItemFriendsRequestBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iVProfilePicture, @NonNull ImageView icAccept, @NonNull ImageView icRed,
      @NonNull LinearLayout lSettings, @NonNull TextView tVUserName) {
    this.rootView = rootView;
    this.iVProfilePicture = iVProfilePicture;
    this.icAccept = icAccept;
    this.icRed = icRed;
    this.lSettings = lSettings;
    this.tVUserName = tVUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFriendsRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFriendsRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params. Attaching is done next, so bind always receives the
    // item's own root.
    View root = inflater.inflate(R.layout.list_item_friends_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFriendsRequestBinding bind(@NonNull View rootView) {
    // Tracks the ID being resolved; after a labeled break it still points at the lookup that
    // failed.
    int id;
    missingId: {
      id = R.id.iVProfilePicture;
      ImageView iVProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (iVProfilePicture == null) {
        break missingId;
      }

      id = R.id.icAccept;
      ImageView icAccept = ViewBindings.findChildViewById(rootView, id);
      if (icAccept == null) {
        break missingId;
      }

      id = R.id.icRed;
      ImageView icRed = ViewBindings.findChildViewById(rootView, id);
      if (icRed == null) {
        break missingId;
      }

      // Searched among all descendants of the root, so how deeply the view is nested does not
      // matter.
      id = R.id.lSettings;
      LinearLayout lSettings = ViewBindings.findChildViewById(rootView, id);
      if (lSettings == null) {
        break missingId;
      }

      id = R.id.tVUserName;
      TextView tVUserName = ViewBindings.findChildViewById(rootView, id);
      if (tVUserName == null) {
        break missingId;
      }

      // icAccept and icRed share a type, so swapping them here would compile yet bind the wrong
      // views.
      return new ListItemFriendsRequestBinding((LinearLayout) rootView, iVProfilePicture, icAccept,
          icRed, lSettings, tVUserName);
    }
    // For example, a missing icRed gives a message ending in ":id/icRed".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
