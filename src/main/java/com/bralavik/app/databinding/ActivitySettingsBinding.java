/*
 * Gives typed access to the activity_settings layout: one ImageView and five LinearLayout rows
 * under a LinearLayout root. Both inflate overloads inflate the layout and defer to bind, which
 * looks up all six ids in order. The private constructor runs only after every lookup returns a
 * view. A missing id produces a NullPointerException whose message carries that id's resource
 * name.
 */
package com.bralavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralavik.app.R;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout lEula;

  @NonNull
  public final LinearLayout lKullanimSartlari;

  @NonNull
  public final LinearLayout lLogOut;

  @NonNull
  public final LinearLayout lPrivacy;

  @NonNull
  public final LinearLayout lSupport;

  /**
   * Called only from bind, so all six views are known to be non-null.
   */
  private ActivitySettingsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout lEula, @NonNull LinearLayout lKullanimSartlari,
      @NonNull LinearLayout lLogOut, @NonNull LinearLayout lPrivacy,
      @NonNull LinearLayout lSupport) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.lEula = lEula;
    this.lKullanimSartlari = lKullanimSartlari;
    this.lLogOut = lLogOut;
    this.lPrivacy = lPrivacy;
    this.lSupport = lSupport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false so the returned view is the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks here and skips the rest; if lEula is absent, the lKullanimSartlari,
    // lLogOut, lPrivacy and lSupport lookups never run.
    missingId: {
      id = R.id.ivBack;
      // The lookup searches only below rootView and casts to ImageView, so a view of another type
      // under this id throws a ClassCastException.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lEula;
      LinearLayout lEula = ViewBindings.findChildViewById(rootView, id);
      if (lEula == null) {
        break missingId;
      }

      id = R.id.lKullanimSartlari;
      LinearLayout lKullanimSartlari = ViewBindings.findChildViewById(rootView, id);
      if (lKullanimSartlari == null) {
        break missingId;
      }

      id = R.id.lLogOut;
      LinearLayout lLogOut = ViewBindings.findChildViewById(rootView, id);
      if (lLogOut == null) {
        break missingId;
      }

      id = R.id.lPrivacy;
      LinearLayout lPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (lPrivacy == null) {
        break missingId;
      }

      id = R.id.lSupport;
      LinearLayout lSupport = ViewBindings.findChildViewById(rootView, id);
      if (lSupport == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new ActivitySettingsBinding((LinearLayout) rootView, ivBack, lEula, lKullanimSartlari,
          lLogOut, lPrivacy, lSupport);
    }
    // Resolves the failing id to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
