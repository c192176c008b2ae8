/*
 * Gives typed access to the dialog_share_location layout: a FrameLayout root with title and
 * message texts and positive and negative MaterialButtons. inflate creates the views from the
 * layout and delegates to bind, which callers may also use on their own tree. bind resolves the
 * four child ids in turn and constructs the binding only if each is present, otherwise it throws
 * with the name of the first missing one. Every public field of a returned binding is therefore
 * non-null.
 */
package com.bralavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bralavik.app.R;

public final class DialogShareLocationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton bNegative;

  @NonNull
  public final MaterialButton bPositive;

  @NonNull
  public final TextView tMessage;

  @NonNull
  public final TextView tTitle;

  private DialogShareLocationBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton bNegative, @NonNull MaterialButton bPositive,
      @NonNull TextView tMessage, @NonNull TextView tTitle) {
    this.rootView = rootView;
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
  public static DialogShareLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater and done by addView, so attachToParent set to true
    // with a null parent ends in a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_share_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareLocationBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view that is not found.
    int id;
    // Checks run as bNegative, bPositive, tMessage, tTitle; the first one not found is the one
    // reported.
    missingId: {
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

      // All four were found; the cast requires the layout root to be a FrameLayout.
      return new DialogShareLocationBinding((FrameLayout) rootView, bNegative, bPositive, tMessage,
          tTitle);
    }
    // Example: a layout whose title view lacks the tTitle id passes three checks and reports
    // R.id.tTitle by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
