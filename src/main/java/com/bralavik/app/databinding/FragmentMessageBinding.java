/*
 * Turns the fragment_message layout into an object with typed references to its FrameLayout root
 * and five required children: two ImageViews, a TextView, a LinearLayout and a RecyclerView. Both
 * inflate overloads build the view tree and pass it to bind. bind can also be called on a tree
 * that already exists. It looks the children up in a fixed order and throws a NullPointerException
 * naming the first ID it cannot find, so any instance it returns has every field set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralavik.app.R;

@SuppressWarnings("NullableProblems")
public final class FragmentMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bAddMessage;

  @NonNull
  public final TextView bCancel;

  @NonNull
  public final ImageView bDeleteMessages;

  @NonNull
  public final LinearLayout lEmptyData;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentMessageBinding(@NonNull FrameLayout rootView, @NonNull ImageView bAddMessage,
      @NonNull TextView bCancel, @NonNull ImageView bDeleteMessages,
      @NonNull LinearLayout lEmptyData, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.bAddMessage = bAddMessage;
    this.bCancel = bCancel;
    this.bDeleteMessages = bDeleteMessages;
    this.lEmptyData = lEmptyData;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation. attachToParent may be true only when
   * parent is non-null, since addView is then called on it.
   */
  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    // Attaching here, instead of through LayoutInflater's attach flag, keeps root as the layout's
    // own root. With that flag LayoutInflater returns the parent, which bind would then treat as
    // the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it names exactly the view that was missing.
    int id;
    missingId: {
      id = R.id.bAddMessage;
      ImageView bAddMessage = ViewBindings.findChildViewById(rootView, id);
      if (bAddMessage == null) {
        break missingId;
      }

      id = R.id.bCancel;
      TextView bCancel = ViewBindings.findChildViewById(rootView, id);
      if (bCancel == null) {
        break missingId;
      }

      id = R.id.bDeleteMessages;
      ImageView bDeleteMessages = ViewBindings.findChildViewById(rootView, id);
      if (bDeleteMessages == null) {
        break missingId;
      }

      id = R.id.lEmptyData;
      LinearLayout lEmptyData = ViewBindings.findChildViewById(rootView, id);
      if (lEmptyData == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new FragmentMessageBinding((FrameLayout) rootView, bAddMessage, bCancel,
          bDeleteMessages, lEmptyData, recyclerView);
    }
    // getResourceName gives the full name, so a missing RecyclerView yields a message ending in
    // ":id/recyclerView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
