/*
 * Wraps the fragment_profile layout: a FrameLayout root holding nine required children, namely an
 * ImageView, four LinearLayouts, a Material CircularProgressIndicator and three TextViews. inflate
 * creates the tree from the layout resource and hands it to bind, which may also be given a tree
 * the caller has already inflated. bind resolves the nine IDs one after another and stops at the
 * first one with no matching view, throwing a NullPointerException with that ID's resource name.
 * Otherwise every public field is set and none is null.
 */
package com.bralavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.bralavik.app.R;

@SuppressWarnings("NullableProblems")
public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView iVProfilePicture;

  @NonNull
  public final LinearLayout incomingRequst;

  @NonNull
  public final LinearLayout lFriendsList;

  @NonNull
  public final LinearLayout lSettings;

  @NonNull
  public final LinearLayout outGoingRequest;

  /**
   * Typed as the Material CircularProgressIndicator, so the view under this ID must be of that
   * class. Any other type fails with ClassCastException when the generic lookup result is assigned
   * in bind.
   */
  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final TextView tEdit;

  @NonNull
  public final TextView tVPhoneNumber;

  @NonNull
  public final TextView tVUserName;

  private FragmentProfileBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView iVProfilePicture, @NonNull LinearLayout incomingRequst,
      @NonNull LinearLayout lFriendsList, @NonNull LinearLayout lSettings,
      @NonNull LinearLayout outGoingRequest, @NonNull CircularProgressIndicator progressBar,
      @NonNull TextView tEdit, @NonNull TextView tVPhoneNumber, @NonNull TextView tVUserName) {
    this.rootView = rootView;
    this.iVProfilePicture = iVProfilePicture;
    this.incomingRequst = incomingRequst;
    this.lFriendsList = lFriendsList;
    this.lSettings = lSettings;
    this.outGoingRequest = outGoingRequest;
    this.progressBar = progressBar;
    this.tEdit = tEdit;
    this.tVPhoneNumber = tVPhoneNumber;
    this.tVUserName = tVUserName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. The view is attached below, so root is always the
    // inflated layout root.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path reports the ID that failed. For example, if
    // tEdit is missing, id still equals R.id.tEdit after the break.
    int id;
    missingId: {
      id = R.id.iVProfilePicture;
      ImageView iVProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (iVProfilePicture == null) {
        break missingId;
      }

      id = R.id.incomingRequst;
      LinearLayout incomingRequst = ViewBindings.findChildViewById(rootView, id);
      if (incomingRequst == null) {
        break missingId;
      }

      id = R.id.lFriendsList;
      LinearLayout lFriendsList = ViewBindings.findChildViewById(rootView, id);
      if (lFriendsList == null) {
        break missingId;
      }

      id = R.id.lSettings;
      LinearLayout lSettings = ViewBindings.findChildViewById(rootView, id);
      if (lSettings == null) {
        break missingId;
      }

      id = R.id.outGoingRequest;
      LinearLayout outGoingRequest = ViewBindings.findChildViewById(rootView, id);
      if (outGoingRequest == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tEdit;
      TextView tEdit = ViewBindings.findChildViewById(rootView, id);
      if (tEdit == null) {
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

      // All nine lookups passed. The argument order must match the constructor's parameter order,
      // because several arguments share a type and a swap would still compile.
      return new FragmentProfileBinding((FrameLayout) rootView, iVProfilePicture, incomingRequst,
          lFriendsList, lSettings, outGoingRequest, progressBar, tEdit, tVPhoneNumber, tVUserName);
    }
    // Turns the int ID into a readable name such as "<package>:id/progressBar" for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
