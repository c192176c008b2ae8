/*
 * Inflates the message_bubble_right layout, or wraps an existing view, and keeps typed references
 * to its FrameLayout root, an inner LinearLayout and two TextViews. Both inflate overloads inflate
 * without attaching, optionally add the root to the parent, and pass it to bind. bind resolves the
 * three children by id in a fixed order and either constructs the binding or throws
 * NullPointerException naming the first missing id.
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

import com.bralavik.app.R;

public final class MessageBubbleRightBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout messageRootView;

  @NonNull
  public final TextView tHour;

  @NonNull
  public final TextView tMessage;

  private MessageBubbleRightBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout messageRootView, @NonNull TextView tHour, @NonNull TextView tMessage) {
    this.rootView = rootView;
    this.messageRootView = messageRootView;
    this.tHour = tHour;
    this.tMessage = tMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageBubbleRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageBubbleRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here; attaching happens solely through
    // addView, which needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.message_bubble_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageBubbleRightBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Lookups run messageRootView, tHour, tMessage; if tHour and tMessage are both absent, only
    // tHour is reported, since the break happens while id is still set to it.
    missingId: {
      id = R.id.messageRootView;
      LinearLayout messageRootView = ViewBindings.findChildViewById(rootView, id);
      if (messageRootView == null) {
        break missingId;
      }

      id = R.id.tHour;
      TextView tHour = ViewBindings.findChildViewById(rootView, id);
      if (tHour == null) {
        break missingId;
      }

      id = R.id.tMessage;
      TextView tMessage = ViewBindings.findChildViewById(rootView, id);
      if (tMessage == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new MessageBubbleRightBinding((FrameLayout) rootView, messageRootView, tHour,
          tMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
