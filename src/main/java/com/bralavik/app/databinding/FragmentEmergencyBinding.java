/*
 * Gives typed access to the fragment_emergency layout: a FrameLayout root with a Lottie animation,
 * two title texts and a bContinue LinearLayout containing btnText. inflate builds the views and
 * passes the root to bind, which resolves five child ids in sequence. A binding is returned only
 * when all five are present; otherwise bind throws naming the first missing id. Each field is
 * final and non-null in any returned instance.
 */
package com.bralavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.bralavik.app.R;

public final class FragmentEmergencyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LinearLayout bContinue;

  @NonNull
  public final TextView btnText;

  @NonNull
  public final TextView tSubTitle;

  @NonNull
  public final TextView tTitle;

  private FragmentEmergencyBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull LinearLayout bContinue,
      @NonNull TextView btnText, @NonNull TextView tSubTitle, @NonNull TextView tTitle) {
    // Reached only from bind after every view lookup succeeded.
    this.rootView = rootView;
    this.animationView = animationView;
    this.bContinue = bContinue;
    this.btnText = btnText;
    this.tSubTitle = tSubTitle;
    this.tTitle = tTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmergencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmergencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and addView does the attaching, so a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_emergency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmergencyBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view that is not found.
    int id;
    missingId: {
      // The layout id is animation_view while the field is animationView, so a search of the
      // layout must use the underscored name.
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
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

      // All five lookups succeeded; the root must be a FrameLayout for this cast.
      return new FragmentEmergencyBinding((FrameLayout) rootView, animationView, bContinue, btnText,
          tSubTitle, tTitle);
    }
    // For instance, if btnText is absent but the two views before it exist, id ends as
    // R.id.btnText, and the exception reports its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
