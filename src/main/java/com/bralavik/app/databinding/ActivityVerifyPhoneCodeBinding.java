/*
 * Binds the activity_verify_phone_code layout, a LinearLayout root with a MaterialButton, an
 * EditText and a LinearLayout, to typed final fields. inflate creates the tree and hands its root
 * to bind. bind resolves the three ids in order and constructs the binding only when all are
 * present. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.bralavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bralavik.app.R;

public final class ActivityVerifyPhoneCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton bContinue;

  @NonNull
  public final EditText etPhoneVeritifiction;

  @NonNull
  public final LinearLayout lSettings;

  /**
   * Private, so every instance has passed bind's null checks.
   */
  private ActivityVerifyPhoneCodeBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton bContinue, @NonNull EditText etPhoneVeritifiction,
      @NonNull LinearLayout lSettings) {
    this.rootView = rootView;
    this.bContinue = bContinue;
    this.etPhoneVeritifiction = etPhoneVeritifiction;
    this.lSettings = lSettings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyPhoneCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyPhoneCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false so the returned view is the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_verify_phone_code, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyPhoneCodeBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks here with id still set; a missing etPhoneVeritifiction stops the search
    // before lSettings is tried.
    missingId: {
      id = R.id.bContinue;
      // The lookup casts to MaterialButton, so a view of another class under this id throws a
      // ClassCastException.
      MaterialButton bContinue = ViewBindings.findChildViewById(rootView, id);
      if (bContinue == null) {
        break missingId;
      }

      id = R.id.etPhoneVeritifiction;
      EditText etPhoneVeritifiction = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneVeritifiction == null) {
        break missingId;
      }

      id = R.id.lSettings;
      LinearLayout lSettings = ViewBindings.findChildViewById(rootView, id);
      if (lSettings == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws.
      return new ActivityVerifyPhoneCodeBinding((LinearLayout) rootView, bContinue,
          etPhoneVeritifiction, lSettings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
