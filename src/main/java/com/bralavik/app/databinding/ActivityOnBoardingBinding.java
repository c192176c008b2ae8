/*
 * Binds the activity_on_boarding layout, whose root is a LinearLayout, to six typed fields: a
 * Lottie animation view, a row layout, three text views and an InteractiveTextView. inflate builds
 * the tree and passes its root to bind, the only caller of the private constructor. bind resolves
 * each child by id in order and throws at the first missing one, so a returned binding always
 * holds every view.
 */
package com.bralavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.emirhankolver.itm.InteractiveTextView;
import com.bralavik.app.R;

public final class ActivityOnBoardingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LinearLayout bContinue;

  @NonNull
  public final TextView btnText;

  @NonNull
  public final TextView tDescription;

  @NonNull
  public final TextView tTitle;

  @NonNull
  public final InteractiveTextView textView;

  /**
   * Stores the views bind has already found; none can be null here.
   */
  private ActivityOnBoardingBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull LinearLayout bContinue,
      @NonNull TextView btnText, @NonNull TextView tDescription, @NonNull TextView tTitle,
      @NonNull InteractiveTextView textView) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.bContinue = bContinue;
    this.btnText = btnText;
    this.tDescription = tDescription;
    this.tTitle = tTitle;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view equal to the layout root, so bind
    // sees the right tree.
    View root = inflater.inflate(R.layout.activity_on_boarding, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnBoardingBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the constructor and leads to the exception, with id set to
    // the lookup that failed.
    missingId: {
      id = R.id.animation_view;
      // The result is cast to LottieAnimationView, so a matching id on a view of another class
      // throws a ClassCastException.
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

      id = R.id.tDescription;
      TextView tDescription = ViewBindings.findChildViewById(rootView, id);
      if (tDescription == null) {
        break missingId;
      }

      id = R.id.tTitle;
      TextView tTitle = ViewBindings.findChildViewById(rootView, id);
      if (tTitle == null) {
        break missingId;
      }

      id = R.id.textView;
      // Library view types are found the same way as platform ones; only the declared type of the
      // variable changes.
      InteractiveTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Requires a LinearLayout root; the cast throws otherwise.
      return new ActivityOnBoardingBinding((LinearLayout) rootView, animationView, bContinue,
          btnText, tDescription, tTitle, textView);
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
