/*
 * Wraps the list_item_my_location layout, a LinearLayout root holding four required TextViews.
 * inflate builds the tree and passes it to bind, which resolves the four IDs in order and throws a
 * NullPointerException naming the first one it cannot find. A returned binding has all four set.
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

@SuppressWarnings("NullableProblems")
public final class ListItemMyLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tVDate;

  @NonNull
  public final TextView tVLocationName;

  @NonNull
  public final TextView tvClock;

  @NonNull
  public final TextView tvLocationLatLong;

  private ListItemMyLocationBinding(@NonNull LinearLayout rootView, @NonNull TextView tVDate,
      @NonNull TextView tVLocationName, @NonNull TextView tvClock,
      @NonNull TextView tvLocationLatLong) {
    this.rootView = rootView;
    this.tVDate = tVDate;
    this.tVLocationName = tVLocationName;
    this.tvClock = tvClock;
    this.tvLocationLatLong = tvLocationLatLong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMyLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMyLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached during inflation so root is the layout's LinearLayout. parent, if given, only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.list_item_my_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMyLocationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which ID is reported when several are missing: with tVDate and
      // tvClock both absent, the message names tVDate.
      id = R.id.tVDate;
      TextView tVDate = ViewBindings.findChildViewById(rootView, id);
      if (tVDate == null) {
        break missingId;
      }

      id = R.id.tVLocationName;
      TextView tVLocationName = ViewBindings.findChildViewById(rootView, id);
      if (tVLocationName == null) {
        break missingId;
      }

      id = R.id.tvClock;
      TextView tvClock = ViewBindings.findChildViewById(rootView, id);
      if (tvClock == null) {
        break missingId;
      }

      id = R.id.tvLocationLatLong;
      TextView tvLocationLatLong = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationLatLong == null) {
        break missingId;
      }

      // All four arguments are TextViews, so their order must match the constructor's. A swap
      // would compile and put the wrong text views in the fields.
      return new ListItemMyLocationBinding((LinearLayout) rootView, tVDate, tVLocationName, tvClock,
          tvLocationLatLong);
    }
    // id still equals the failed lookup's ID here and is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
