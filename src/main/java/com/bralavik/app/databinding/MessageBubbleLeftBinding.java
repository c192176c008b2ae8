/*
 * Inflates the message_bubble_left layout, or wraps an existing view, and holds typed references
 * to its LinearLayout root and two TextViews. The inflate overloads delegate to bind, which finds
 * tHour and then tMessage by id and throws NullPointerException with the resource name of the
 * first one missing. The private constructor is reached only from bind, so every instance has
 * passed those checks.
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

import com.bralavik.app.R;

public final class MessageBubbleLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tHour;

  @NonNull
  public final TextView tMessage;

  private MessageBubbleLeftBinding(@NonNull LinearLayout rootView, @NonNull TextView tHour,
      @NonNull TextView tMessage) {
    this.rootView = rootView;
    this.tHour = tHour;
    this.tMessage = tMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageBubbleLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageBubbleLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is never done by the inflater; addView below handles it, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.message_bubble_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageBubbleLeftBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // If tHour is missing, tMessage is never looked up and the message names tHour's resource.
    missingId: {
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

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new MessageBubbleLeftBinding((LinearLayout) rootView, tHour, tMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
