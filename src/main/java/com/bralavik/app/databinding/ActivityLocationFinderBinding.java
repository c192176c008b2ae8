/*
 * Binds the fourteen views of the activity_location_finder layout, under a FrameLayout root, to
 * typed final fields. These are a Lottie animation view, two MaterialButtons, a MaterialCardView,
 * two FrameLayouts, a LinearLayout, an ImageView and six TextViews. Both inflate forms end in
 * bind, which looks the children up in a fixed order. It either builds the binding with every one
 * of them or throws NullPointerException with the resource name of the first id it could not find,
 * so a returned binding needs no null checks.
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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.bralavik.app.R;

public final class ActivityLocationFinderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The field is camel case but the layout id it is read from is animation_view, so search the
   * layout for that id, not for animationView.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final MaterialButton bCallAnotherPerson;

  /**
   * Typed as LinearLayout rather than a button class, so only LinearLayout members are available
   * on it without a cast.
   */
  @NonNull
  public final LinearLayout bSeeTheResult;

  @NonNull
  public final MaterialButton bSendFriendsRequest;

  @NonNull
  public final TextView btnText;

  @NonNull
  public final ImageView icStatusIcon;

  /**
   * Typed as MaterialCardView despite the iv prefix, so it is a card container, not an ImageView.
   */
  @NonNull
  public final MaterialCardView ivIcon;

  @NonNull
  public final FrameLayout lStatusEnd;

  @NonNull
  public final FrameLayout lStatusUpload;

  @NonNull
  public final TextView tCity;

  @NonNull
  public final TextView tLocation;

  @NonNull
  public final TextView tMahalle;

  @NonNull
  public final TextView tSubTitle;

  @NonNull
  public final TextView tTitle;

  /**
   * Private; only bind calls it, after all fourteen lookups have returned non-null views.
   */
  private ActivityLocationFinderBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull MaterialButton bCallAnotherPerson,
      @NonNull LinearLayout bSeeTheResult, @NonNull MaterialButton bSendFriendsRequest,
      @NonNull TextView btnText, @NonNull ImageView icStatusIcon,
      @NonNull MaterialCardView ivIcon, @NonNull FrameLayout lStatusEnd,
      @NonNull FrameLayout lStatusUpload, @NonNull TextView tCity, @NonNull TextView tLocation,
      @NonNull TextView tMahalle, @NonNull TextView tSubTitle, @NonNull TextView tTitle) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.bCallAnotherPerson = bCallAnotherPerson;
    this.bSeeTheResult = bSeeTheResult;
    this.bSendFriendsRequest = bSendFriendsRequest;
    this.btnText = btnText;
    this.icStatusIcon = icStatusIcon;
    this.ivIcon = ivIcon;
    this.lStatusEnd = lStatusEnd;
    this.lStatusUpload = lStatusUpload;
    this.tCity = tCity;
    this.tLocation = tLocation;
    this.tMahalle = tMahalle;
    this.tSubTitle = tSubTitle;
    this.tTitle = tTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationFinderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationFinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is handed to the inflater for layout params only; attaching happens in the next step
    // and requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_location_finder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationFinderBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Order decides only which id is reported: if both tCity and tTitle are missing, the tCity
    // step breaks first and the message names tCity, while tTitle is never searched.
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.bCallAnotherPerson;
      MaterialButton bCallAnotherPerson = ViewBindings.findChildViewById(rootView, id);
      if (bCallAnotherPerson == null) {
        break missingId;
      }

      id = R.id.bSeeTheResult;
      LinearLayout bSeeTheResult = ViewBindings.findChildViewById(rootView, id);
      if (bSeeTheResult == null) {
        break missingId;
      }

      id = R.id.bSendFriendsRequest;
      MaterialButton bSendFriendsRequest = ViewBindings.findChildViewById(rootView, id);
      if (bSendFriendsRequest == null) {
        break missingId;
      }

      id = R.id.btnText;
      TextView btnText = ViewBindings.findChildViewById(rootView, id);
      if (btnText == null) {
        break missingId;
      }

      id = R.id.icStatusIcon;
      ImageView icStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (icStatusIcon == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      MaterialCardView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.lStatusEnd;
      FrameLayout lStatusEnd = ViewBindings.findChildViewById(rootView, id);
      if (lStatusEnd == null) {
        break missingId;
      }

      id = R.id.lStatusUpload;
      FrameLayout lStatusUpload = ViewBindings.findChildViewById(rootView, id);
      if (lStatusUpload == null) {
        break missingId;
      }

      id = R.id.tCity;
      TextView tCity = ViewBindings.findChildViewById(rootView, id);
      if (tCity == null) {
        break missingId;
      }

      id = R.id.tLocation;
      TextView tLocation = ViewBindings.findChildViewById(rootView, id);
      if (tLocation == null) {
        break missingId;
      }

      id = R.id.tMahalle;
      TextView tMahalle = ViewBindings.findChildViewById(rootView, id);
      if (tMahalle == null) {
        break missingId;
      }

      id = R.id.tSubTitle;
      TextView tSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tSubTitle == null) {
        break missingId;
      }

      id = R.id.tTitle;
      TextView tTitle = ViewBindings.findChildViewById(rootView, id);
      if (tTitle == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a root of another class throws ClassCastException here
      // instead of NullPointerException.
      return new ActivityLocationFinderBinding((FrameLayout) rootView, animationView,
          bCallAnotherPerson, bSeeTheResult, bSendFriendsRequest, btnText, icStatusIcon, ivIcon,
          lStatusEnd, lStatusUpload, tCity, tLocation, tMahalle, tSubTitle, tTitle);
    }
    // getResourceName maps the int id back to its package:type/entry name, so the exception text
    // names the missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
