/*
 * Binds the activity_premium layout to eleven typed fields: a Lottie animation view, an image
 * view, a row layout, two MaterialCardView instances and six text views. Callers get an instance
 * from either inflate overload or from bind on a view they already have. bind checks each id in
 * declaration order and constructs the binding only if every lookup succeeds. If one fails, it
 * throws a NullPointerException naming that id, and the views found before it are discarded with
 * the unfinished binding.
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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.bralavik.app.R;

public final class ActivityPremiumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView bClose;

  @NonNull
  public final LinearLayout bContinue;

  @NonNull
  public final TextView btnText;

  @NonNull
  public final MaterialCardView mc1;

  @NonNull
  public final MaterialCardView mc2;

  @NonNull
  public final TextView tGet1;

  @NonNull
  public final TextView tGet2;

  @NonNull
  public final TextView tGet3;

  @NonNull
  public final TextView tPrice;

  @NonNull
  public final TextView tTitle;

  /**
   * Private so no binding can hold a null view; all arguments come from bind.
   */
  private ActivityPremiumBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ImageView bClose,
      @NonNull LinearLayout bContinue, @NonNull TextView btnText, @NonNull MaterialCardView mc1,
      @NonNull MaterialCardView mc2, @NonNull TextView tGet1, @NonNull TextView tGet2,
      @NonNull TextView tGet3, @NonNull TextView tPrice, @NonNull TextView tTitle) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.bClose = bClose;
    this.bContinue = bContinue;
    this.btnText = btnText;
    this.mc1 = mc1;
    this.mc2 = mc2;
    this.tGet1 = tGet1;
    this.tGet2 = tGet2;
    this.tGet3 = tGet3;
    this.tPrice = tPrice;
    this.tTitle = tTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: null parent, no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root; attaching is done by hand below so
    // bind still receives that root.
    View root = inflater.inflate(R.layout.activity_premium, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup so the failure path knows which view was absent.
    int id;
    // Lookups run in a fixed order and the first null one breaks out; with tGet2 and tPrice both
    // absent, only the tGet2 id is reported, because control leaves before tPrice is tried.
    missingId: {
      id = R.id.animation_view;
      // The cast to the declared type happens inside the lookup, so a wrong view class fails with
      // a ClassCastException instead of a null.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.bClose;
      ImageView bClose = ViewBindings.findChildViewById(rootView, id);
      if (bClose == null) {
        break missingId;
      }

      id = R.id.bContinue;
      LinearLayout bContinue = ViewBindings.findChildViewById(rootView, id);
      if (bContinue == null) {
        break missingId;
      }

      id = R.id.btnText;
      TextView btnText = ViewBindings.findChildViewById(rootView, id);
      if (btnText == null) {
        break missingId;
      }

      id = R.id.mc1;
      MaterialCardView mc1 = ViewBindings.findChildViewById(rootView, id);
      if (mc1 == null) {
        break missingId;
      }

      id = R.id.mc2;
      MaterialCardView mc2 = ViewBindings.findChildViewById(rootView, id);
      if (mc2 == null) {
        break missingId;
      }

      id = R.id.tGet1;
      TextView tGet1 = ViewBindings.findChildViewById(rootView, id);
      if (tGet1 == null) {
        break missingId;
      }

      id = R.id.tGet2;
      TextView tGet2 = ViewBindings.findChildViewById(rootView, id);
      if (tGet2 == null) {
        break missingId;
      }

      id = R.id.tGet3;
      TextView tGet3 = ViewBindings.findChildViewById(rootView, id);
      if (tGet3 == null) {
        break missingId;
      }

      id = R.id.tPrice;
      TextView tPrice = ViewBindings.findChildViewById(rootView, id);
      if (tPrice == null) {
        break missingId;
      }

      id = R.id.tTitle;
      TextView tTitle = ViewBindings.findChildViewById(rootView, id);
      if (tTitle == null) {
        break missingId;
      }

      // Needs a LinearLayout root; another root type throws here.
      return new ActivityPremiumBinding((LinearLayout) rootView, animationView, bClose, bContinue,
          btnText, mc1, mc2, tGet1, tGet2, tGet3, tPrice, tTitle);
    }
    // Reached only through a break, so id names a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
