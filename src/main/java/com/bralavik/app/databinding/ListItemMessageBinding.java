/*
 * Wraps the list_item_message layout: a LinearLayout root with an ImageView, a nested LinearLayout
 * and three TextViews, each required. inflate creates the tree and forwards it to bind, which may
 * also wrap a tree inflated elsewhere. Lookups run in a fixed order, and the first missing ID ends
 * binding with a NullPointerException carrying that ID's name, so no field of a returned binding
 * is null.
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
public final class ListItemMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iVProfilePicture;

  @NonNull
  public final LinearLayout lSettings;

  @NonNull
  public final TextView tVClock;

  @NonNull
  public final TextView tVLastMessage;

  @NonNull
  public final TextView tVUserName;

  private ListItemMessageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iVProfilePicture, @NonNull LinearLayout lSettings,
      @NonNull TextView tVClock, @NonNull TextView tVLastMessage, @NonNull TextView tVUserName) {
    this.rootView = rootView;
    this.iVProfilePicture = iVProfilePicture;
    this.lSettings = lSettings;
    this.tVClock = tVClock;
    this.tVLastMessage = tVLastMessage;
    this.tVUserName = tVUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view the layout root, which bind casts to
    // LinearLayout. Setting attachToParent to true then needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMessageBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that after a break it still names the view that failed.
    int id;
    missingId: {
      id = R.id.iVProfilePicture;
      ImageView iVProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (iVProfilePicture == null) {
        break missingId;
      }

      id = R.id.lSettings;
      LinearLayout lSettings = ViewBindings.findChildViewById(rootView, id);
      if (lSettings == null) {
        break missingId;
      }

      // Three TextViews are looked up in a row. Their type alone does not tell them apart, so each
      // must keep its own ID.
      id = R.id.tVClock;
      TextView tVClock = ViewBindings.findChildViewById(rootView, id);
      if (tVClock == null) {
        break missingId;
      }

      id = R.id.tVLastMessage;
      TextView tVLastMessage = ViewBindings.findChildViewById(rootView, id);
      if (tVLastMessage == null) {
        break missingId;
      }

      id = R.id.tVUserName;
      TextView tVUserName = ViewBindings.findChildViewById(rootView, id);
      if (tVUserName == null) {
        break missingId;
      }

      // Same-typed arguments must stay in constructor order; swapping two of the TextViews would
      // compile and bind the wrong views.
      return new ListItemMessageBinding((LinearLayout) rootView, iVProfilePicture, lSettings,
          tVClock, tVLastMessage, tVUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
