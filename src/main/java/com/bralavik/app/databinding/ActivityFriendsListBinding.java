/*
 * Binds the activity_friends_list layout to final fields: an ImageView, a LinearLayout named
 * lNoItem and a RecyclerView, all under a LinearLayout root. inflate calls bind, which either
 * returns a binding with all three views or throws NullPointerException with the first missing
 * id's resource name.
 */
package com.bralavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralavik.app.R;

public final class ActivityFriendsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Declared as LinearLayout, so if the view carrying this id in the layout is of another class,
   * the generic lookup result fails the implicit cast in bind with ClassCastException.
   */
  @NonNull
  public final LinearLayout lNoItem;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityFriendsListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout lNoItem, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.lNoItem = lNoItem;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFriendsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFriendsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then attaches by hand only if asked; parent must be non-null in
    // that case.
    View root = inflater.inflate(R.layout.activity_friends_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFriendsListBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // id is assigned before each find, so a break carries the failing id out of the block; with
    // recyclerView missing, ivBack and lNoItem are found and the message names the recyclerView
    // id.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lNoItem;
      LinearLayout lNoItem = ViewBindings.findChildViewById(rootView, id);
      if (lNoItem == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityFriendsListBinding((LinearLayout) rootView, ivBack, lNoItem, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
