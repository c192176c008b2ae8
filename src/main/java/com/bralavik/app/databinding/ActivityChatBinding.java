/*
 * Binds the views of the activity_chat layout, rooted in a FrameLayout, to typed final fields.
 * inflate leads into bind, which fetches seven children by id in declaration order and builds the
 * instance only when all are present. Otherwise it throws NullPointerException carrying the
 * resource name of the first missing id, so callers can use any field without null checks.
 */
package com.bralavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.bralavik.app.R;

public final class ActivityChatBinding implements ViewBinding {
  /**
   * Private and returned by getRoot typed as FrameLayout, the class bind casts the root view to.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bBack;

  @NonNull
  public final MaterialCardView bSendMessage;

  @NonNull
  public final ImageView bShareLocation;

  @NonNull
  public final EditText etText;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final RecyclerView rvChatList;

  @NonNull
  public final TextView tProfileName;

  /**
   * Reached only from bind, once every lookup has returned a view.
   */
  private ActivityChatBinding(@NonNull FrameLayout rootView, @NonNull ImageView bBack,
      @NonNull MaterialCardView bSendMessage, @NonNull ImageView bShareLocation,
      @NonNull EditText etText, @NonNull CircularProgressIndicator progressBar,
      @NonNull RecyclerView rvChatList, @NonNull TextView tProfileName) {
    this.rootView = rootView;
    this.bBack = bBack;
    this.bSendMessage = bSendMessage;
    this.bShareLocation = bShareLocation;
    this.etText = etText;
    this.progressBar = progressBar;
    this.rvChatList = rvChatList;
    this.tProfileName = tProfileName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent to size the root against and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied here instead of being passed to the inflater, so addView runs only
    // when requested; parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Trace: with etText absent, the lookups for bBack, bSendMessage and bShareLocation succeed,
    // the fourth breaks with id holding R.id.etText, and progressBar, rvChatList and tProfileName
    // are never searched.
    missingId: {
      id = R.id.bBack;
      ImageView bBack = ViewBindings.findChildViewById(rootView, id);
      if (bBack == null) {
        break missingId;
      }

      id = R.id.bSendMessage;
      MaterialCardView bSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (bSendMessage == null) {
        break missingId;
      }

      id = R.id.bShareLocation;
      ImageView bShareLocation = ViewBindings.findChildViewById(rootView, id);
      if (bShareLocation == null) {
        break missingId;
      }

      id = R.id.etText;
      EditText etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvChatList;
      RecyclerView rvChatList = ViewBindings.findChildViewById(rootView, id);
      if (rvChatList == null) {
        break missingId;
      }

      id = R.id.tProfileName;
      TextView tProfileName = ViewBindings.findChildViewById(rootView, id);
      if (tProfileName == null) {
        break missingId;
      }

      // Casting to FrameLayout throws ClassCastException if bind is given a root view of another
      // class.
      return new ActivityChatBinding((FrameLayout) rootView, bBack, bSendMessage, bShareLocation,
          etText, progressBar, rvChatList, tProfileName);
    }
    // getResourceName turns the int id back into its package:type/entry name so the message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
