/*
 * Binds the dialog_two_action layout: a FrameLayout root with title and message texts, positive
 * and negative MaterialButtons and a bClose image. Callers get an instance from inflate, which
 * inflates the layout and then calls bind, or from bind on a tree they already hold. bind searches
 * for five ids in a fixed order and builds the binding only when all five exist. Otherwise it
 * throws a NullPointerException naming the first id it could not find. Fields are final, so one
 * binding always refers to the same views.
 */
package com.bralavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bralavik.app.R;

public final class DialogTwoActionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bClose;

  @NonNull
  public final MaterialButton bNegative;

  @NonNull
  public final MaterialButton bPositive;

  @NonNull
  public final TextView tMessage;

  @NonNull
  public final TextView tTitle;

  private DialogTwoActionBinding(@NonNull FrameLayout rootView, @NonNull ImageView bClose,
      @NonNull MaterialButton bNegative, @NonNull MaterialButton bPositive,
      @NonNull TextView tMessage, @NonNull TextView tTitle) {
    // Stores the views bind already verified; the constructor is private, so no other path can
    // supply a null.
    this.rootView = rootView;
    this.bClose = bClose;
    this.bNegative = bNegative;
    this.bPositive = bPositive;
    this.tMessage = tMessage;
    this.tTitle = tTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTwoActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTwoActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent the layout params of the root are not built from any container; a true
    // attachToParent then needs a real parent for addView.
    View root = inflater.inflate(R.layout.dialog_two_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTwoActionBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view that is not found.
    int id;
    missingId: {
      // bClose is checked first, so a layout missing it and any later view reports bClose.
      id = R.id.bClose;
      ImageView bClose = ViewBindings.findChildViewById(rootView, id);
      if (bClose == null) {
        break missingId;
      }

      id = R.id.bNegative;
      MaterialButton bNegative = ViewBindings.findChildViewById(rootView, id);
      if (bNegative == null) {
        break missingId;
      }

      id = R.id.bPositive;
      MaterialButton bPositive = ViewBindings.findChildViewById(rootView, id);
      if (bPositive == null) {
        break missingId;
      }

      id = R.id.tMessage;
      TextView tMessage = ViewBindings.findChildViewById(rootView, id);
      if (tMessage == null) {
        break missingId;
      }

      id = R.id.tTitle;
      TextView tTitle = ViewBindings.findChildViewById(rootView, id);
      if (tTitle == null) {
        break missingId;
      }

      // Only reached once all five lookups returned a view; the cast fails with ClassCastException
      // for a non-FrameLayout root.
      return new DialogTwoActionBinding((FrameLayout) rootView, bClose, bNegative, bPositive,
          tMessage, tTitle);
    }
    // getResourceName maps the last id tried to its package:type/entry name. For a missing
    // tMessage, id holds R.id.tMessage, so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
