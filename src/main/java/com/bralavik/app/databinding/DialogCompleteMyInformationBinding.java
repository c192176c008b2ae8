/*
 * Holds typed references to the views of the dialog_complete_my_information layout, whose root is
 * a FrameLayout. An instance comes either from inflate, which builds the view tree from the layout
 * and passes its root to bind, or from bind called on a tree that is already inflated. bind looks
 * up thirteen child ids in a fixed order and then either returns a binding or throws, so every
 * public field of a returned instance is non-null. The instance keeps no state beyond these final
 * view references.
 */
package com.bralavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.bralavik.app.R;

public final class DialogCompleteMyInformationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bContinue;

  @NonNull
  public final ImageView bDeletePicture;

  @NonNull
  public final LinearLayout bDismisDialog;

  @NonNull
  public final MaterialCardView bProfilePicture;

  @NonNull
  public final LinearLayout bSelectedCountry;

  @NonNull
  public final TextView btnText;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final ImageView iFlag;

  @NonNull
  public final ImageView iVUserPhoto;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout lLPhoneNumber;

  @NonNull
  public final TextView tphoneCountryCode;

  /**
   * Private, so instances come only from bind, which has already checked that each argument was
   * found.
   */
  private DialogCompleteMyInformationBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bContinue, @NonNull ImageView bDeletePicture,
      @NonNull LinearLayout bDismisDialog, @NonNull MaterialCardView bProfilePicture,
      @NonNull LinearLayout bSelectedCountry, @NonNull TextView btnText, @NonNull EditText etName,
      @NonNull EditText etPhoneNumber, @NonNull ImageView iFlag, @NonNull ImageView iVUserPhoto,
      @NonNull ImageView ivIcon, @NonNull LinearLayout lLPhoneNumber,
      @NonNull TextView tphoneCountryCode) {
    this.rootView = rootView;
    this.bContinue = bContinue;
    this.bDeletePicture = bDeletePicture;
    this.bDismisDialog = bDismisDialog;
    this.bProfilePicture = bProfilePicture;
    this.bSelectedCountry = bSelectedCountry;
    this.btnText = btnText;
    this.etName = etName;
    this.etPhoneNumber = etPhoneNumber;
    this.iFlag = iFlag;
    this.iVUserPhoto = iVUserPhoto;
    this.ivIcon = ivIcon;
    this.lLPhoneNumber = lLPhoneNumber;
    this.tphoneCountryCode = tphoneCountryCode;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static DialogCompleteMyInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCompleteMyInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the root
    // from the parent's type, while addView below does the attaching. A true attachToParent
    // therefore needs a non-null parent, or addView fails with a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_complete_my_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCompleteMyInformationBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view that is not found.
    int id;
    // Each lookup uses ViewBindings.findChildViewById, which searches below rootView instead of
    // the whole window. The lookups stop at the first miss, so views after a missing one are never
    // looked up.
    missingId: {
      id = R.id.bContinue;
      LinearLayout bContinue = ViewBindings.findChildViewById(rootView, id);
      if (bContinue == null) {
        break missingId;
      }

      id = R.id.bDeletePicture;
      ImageView bDeletePicture = ViewBindings.findChildViewById(rootView, id);
      if (bDeletePicture == null) {
        break missingId;
      }

      id = R.id.bDismisDialog;
      LinearLayout bDismisDialog = ViewBindings.findChildViewById(rootView, id);
      if (bDismisDialog == null) {
        break missingId;
      }

      id = R.id.bProfilePicture;
      MaterialCardView bProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (bProfilePicture == null) {
        break missingId;
      }

      id = R.id.bSelectedCountry;
      LinearLayout bSelectedCountry = ViewBindings.findChildViewById(rootView, id);
      if (bSelectedCountry == null) {
        break missingId;
      }

      id = R.id.btnText;
      TextView btnText = ViewBindings.findChildViewById(rootView, id);
      if (btnText == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.iFlag;
      ImageView iFlag = ViewBindings.findChildViewById(rootView, id);
      if (iFlag == null) {
        break missingId;
      }

      id = R.id.iVUserPhoto;
      ImageView iVUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (iVUserPhoto == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.lLPhoneNumber;
      LinearLayout lLPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (lLPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tphoneCountryCode;
      TextView tphoneCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tphoneCountryCode == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a FrameLayout.
      return new DialogCompleteMyInformationBinding((FrameLayout) rootView, bContinue,
          bDeletePicture, bDismisDialog, bProfilePicture, bSelectedCountry, btnText, etName,
          etPhoneNumber, iFlag, iVUserPhoto, ivIcon, lLPhoneNumber, tphoneCountryCode);
    }
    // Example: if bContinue is found but bDeletePicture is not, id still holds
    // R.id.bDeletePicture. The message then ends with that resource's full name in
    // package:type/entry form, which names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
