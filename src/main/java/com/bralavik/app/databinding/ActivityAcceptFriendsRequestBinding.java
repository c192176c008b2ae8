/*
 * Binds the views of the activity_accept_friends_request layout to typed final fields, so callers
 * reach them without repeated id lookups. Both inflate overloads end in bind, which can also be
 * called on its own with a view already inflated from that layout. bind fetches nine children by
 * id in a fixed order. It either builds the instance with all of them or throws
 * NullPointerException naming the first id it could not find, so a built instance never has a null
 * field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralavik.app.R;

public final class ActivityAcceptFriendsRequestBinding implements ViewBinding {
  /**
   * Reached only through getRoot, typed as LinearLayout because bind casts the root to that class;
   * a root of any other class makes bind fail with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bBack;

  @NonNull
  public final TextView incomingRequstNoItem;

  @NonNull
  public final TextView outGoingRequestNoItem;

  @NonNull
  public final RecyclerView recyclerViewIncomingRequest;

  @NonNull
  public final RecyclerView recyclerViewOutGoingRequest;

  @NonNull
  public final View viewDark;

  @NonNull
  public final View viewLight;

  @NonNull
  public final TextView watermarkDark;

  @NonNull
  public final TextView watermarkLight;

  private ActivityAcceptFriendsRequestBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bBack, @NonNull TextView incomingRequstNoItem,
      @NonNull TextView outGoingRequestNoItem, @NonNull RecyclerView recyclerViewIncomingRequest,
      @NonNull RecyclerView recyclerViewOutGoingRequest, @NonNull View viewDark,
      @NonNull View viewLight, @NonNull TextView watermarkDark, @NonNull TextView watermarkLight) {
    this.rootView = rootView;
    this.bBack = bBack;
    this.incomingRequstNoItem = incomingRequstNoItem;
    this.outGoingRequestNoItem = outGoingRequestNoItem;
    this.recyclerViewIncomingRequest = recyclerViewIncomingRequest;
    this.recyclerViewOutGoingRequest = recyclerViewOutGoingRequest;
    this.viewDark = viewDark;
    this.viewLight = viewLight;
    this.watermarkDark = watermarkDark;
    this.watermarkLight = watermarkLight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAcceptFriendsRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout params from, so
    // layout_ attributes on the root apply only once getRoot() is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAcceptFriendsRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view by hand afterwards, while still passing parent
    // so the root's layout params are built for it; when attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_accept_friends_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAcceptFriendsRequestBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that failed; if
    // only viewLight is absent, the first six lookups pass, the seventh breaks, and the two
    // watermark lookups never run.
    missingId: {
      id = R.id.bBack;
      ImageView bBack = ViewBindings.findChildViewById(rootView, id);
      if (bBack == null) {
        break missingId;
      }

      id = R.id.incomingRequstNoItem;
      TextView incomingRequstNoItem = ViewBindings.findChildViewById(rootView, id);
      if (incomingRequstNoItem == null) {
        break missingId;
      }

      id = R.id.outGoingRequestNoItem;
      TextView outGoingRequestNoItem = ViewBindings.findChildViewById(rootView, id);
      if (outGoingRequestNoItem == null) {
        break missingId;
      }

      id = R.id.recyclerViewIncomingRequest;
      RecyclerView recyclerViewIncomingRequest = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewIncomingRequest == null) {
        break missingId;
      }

      id = R.id.recyclerViewOutGoingRequest;
      RecyclerView recyclerViewOutGoingRequest = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOutGoingRequest == null) {
        break missingId;
      }

      id = R.id.viewDark;
      View viewDark = ViewBindings.findChildViewById(rootView, id);
      if (viewDark == null) {
        break missingId;
      }

      id = R.id.viewLight;
      View viewLight = ViewBindings.findChildViewById(rootView, id);
      if (viewLight == null) {
        break missingId;
      }

      id = R.id.watermarkDark;
      TextView watermarkDark = ViewBindings.findChildViewById(rootView, id);
      if (watermarkDark == null) {
        break missingId;
      }

      id = R.id.watermarkLight;
      TextView watermarkLight = ViewBindings.findChildViewById(rootView, id);
      if (watermarkLight == null) {
        break missingId;
      }

      return new ActivityAcceptFriendsRequestBinding((LinearLayout) rootView, bBack,
          incomingRequstNoItem, outGoingRequestNoItem, recyclerViewIncomingRequest,
          recyclerViewOutGoingRequest, viewDark, viewLight, watermarkDark, watermarkLight);
    }
    // The name comes back in package:type/entry form, e.g. com.bralavik.app:id/bBack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
