/*
 * Binds the dialog_friends_dialog layout, a FrameLayout root holding a user photo card, name and
 * phone texts, and three MaterialButtons plus a dismiss image. inflate turns the layout into views
 * and hands the root to bind; bind can also be called alone on an existing tree. bind fetches nine
 * children by id in field order and returns a binding only when all nine exist, otherwise it
 * throws naming the first absent id. The result holds final references only, so it stays tied to
 * the single view tree it was built from.
 */
package com.bralavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.bralavik.app.R;

public final class DialogFriendsDialogBinding implements ViewBinding {
  /**
   * The layout root handed back by getRoot; bind requires it to be a FrameLayout for its cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bDismisDialog;

  @NonNull
  public final MaterialButton bFriendsRemoved;

  @NonNull
  public final MaterialButton bGetLocation;

  @NonNull
  public final MaterialCardView bProfilePicture;

  @NonNull
  public final MaterialButton bSendMessage;

  @NonNull
  public final ImageView iVUserPhoto;

  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final TextView tVPhoneNumber;

  @NonNull
  public final TextView tVUserName;

  private DialogFriendsDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView bDismisDialog, @NonNull MaterialButton bFriendsRemoved,
      @NonNull MaterialButton bGetLocation, @NonNull MaterialCardView bProfilePicture,
      @NonNull MaterialButton bSendMessage, @NonNull ImageView iVUserPhoto,
      @NonNull RelativeLayout rlLayout, @NonNull TextView tVPhoneNumber,
      @NonNull TextView tVUserName) {
    this.rootView = rootView;
    this.bDismisDialog = bDismisDialog;
    this.bFriendsRemoved = bFriendsRemoved;
    this.bGetLocation = bGetLocation;
    this.bProfilePicture = bProfilePicture;
    this.bSendMessage = bSendMessage;
    this.iVUserPhoto = iVUserPhoto;
    this.rlLayout = rlLayout;
    this.tVPhoneNumber = tVPhoneNumber;
    this.tVUserName = tVUserName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFriendsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFriendsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to size and type the root's layout params; attaching happens through
    // addView, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_friends_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFriendsDialogBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view that is not found.
    int id;
    // The order of the checks decides which id the exception reports when several views are
    // missing: the earliest in this sequence wins.
    missingId: {
      id = R.id.bDismisDialog;
      ImageView bDismisDialog = ViewBindings.findChildViewById(rootView, id);
      if (bDismisDialog == null) {
        break missingId;
      }

      id = R.id.bFriendsRemoved;
      MaterialButton bFriendsRemoved = ViewBindings.findChildViewById(rootView, id);
      if (bFriendsRemoved == null) {
        break missingId;
      }

      id = R.id.bGetLocation;
      MaterialButton bGetLocation = ViewBindings.findChildViewById(rootView, id);
      if (bGetLocation == null) {
        break missingId;
      }

      id = R.id.bProfilePicture;
      MaterialCardView bProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (bProfilePicture == null) {
        break missingId;
      }

      id = R.id.bSendMessage;
      MaterialButton bSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (bSendMessage == null) {
        break missingId;
      }

      id = R.id.iVUserPhoto;
      ImageView iVUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (iVUserPhoto == null) {
        break missingId;
      }

      id = R.id.rlLayout;
      RelativeLayout rlLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlLayout == null) {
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

      // All nine views were found; a root that is not a FrameLayout makes this cast throw
      // ClassCastException.
      return new DialogFriendsDialogBinding((FrameLayout) rootView, bDismisDialog,
          bFriendsRemoved, bGetLocation, bProfilePicture, bSendMessage, iVUserPhoto, rlLayout,
          tVPhoneNumber, tVUserName);
    }
    // For example, a layout lacking only tVUserName passes eight checks and leaves id at
    // R.id.tVUserName. getResourceName then turns that id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
