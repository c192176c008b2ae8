/*
 * Binds the fragment_home layout, a FrameLayout root with a Lottie animation, a phone number
 * field, a country selector with flag and code views, a location MaterialButton, a person image
 * and a nested FrameLayout. inflate builds the tree and hands it to bind, which can also be
 * applied to a tree inflated elsewhere. bind looks up eight child ids in field order and returns a
 * binding only when each is found, otherwise it throws naming the first miss. Every field of a
 * returned instance is final and non-null, and it keeps no other state.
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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.bralavik.app.R;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts it, so the layout root must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final MaterialButton bGetLocation;

  @NonNull
  public final LinearLayout bSelectedCountry;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final ImageView iFlag;

  /**
   * Typed as FrameLayout, so the view with id lLHomeStabil must be a FrameLayout in the layout.
   */
  @NonNull
  public final FrameLayout lLHomeStabil;

  @NonNull
  public final ImageView person;

  @NonNull
  public final TextView tphoneCountryCode;

  /**
   * Private; bind is the only caller and passes only views it found.
   */
  private FragmentHomeBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull MaterialButton bGetLocation,
      @NonNull LinearLayout bSelectedCountry, @NonNull EditText etPhoneNumber,
      @NonNull ImageView iFlag, @NonNull FrameLayout lLHomeStabil, @NonNull ImageView person,
      @NonNull TextView tphoneCountryCode) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.bGetLocation = bGetLocation;
    this.bSelectedCountry = bSelectedCountry;
    this.etPhoneNumber = etPhoneNumber;
    this.iFlag = iFlag;
    this.lLHomeStabil = lLHomeStabil;
    this.person = person;
    this.tphoneCountryCode = tphoneCountryCode;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root the parent's layout params;
    // addView then attaches it, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view that is not found.
    int id;
    missingId: {
      // The layout id uses an underscore, animation_view, unlike the field name animationView.
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.bGetLocation;
      MaterialButton bGetLocation = ViewBindings.findChildViewById(rootView, id);
      if (bGetLocation == null) {
        break missingId;
      }

      id = R.id.bSelectedCountry;
      LinearLayout bSelectedCountry = ViewBindings.findChildViewById(rootView, id);
      if (bSelectedCountry == null) {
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

      // findChildViewById returns the view cast to the declared type, so a view with this id of
      // another type fails with ClassCastException here, not at the null check.
      id = R.id.lLHomeStabil;
      FrameLayout lLHomeStabil = ViewBindings.findChildViewById(rootView, id);
      if (lLHomeStabil == null) {
        break missingId;
      }

      id = R.id.person;
      ImageView person = ViewBindings.findChildViewById(rootView, id);
      if (person == null) {
        break missingId;
      }

      id = R.id.tphoneCountryCode;
      TextView tphoneCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tphoneCountryCode == null) {
        break missingId;
      }

      // All eight were found; a root that is not a FrameLayout throws ClassCastException here.
      return new FragmentHomeBinding((FrameLayout) rootView, animationView, bGetLocation,
          bSelectedCountry, etPhoneNumber, iFlag, lLHomeStabil, person, tphoneCountryCode);
    }
    // Example: with person missing, the six lookups before it succeed and id is R.id.person.
    // getResourceName turns it into the package:type/entry form placed after "Missing required
    // view with ID: ".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
