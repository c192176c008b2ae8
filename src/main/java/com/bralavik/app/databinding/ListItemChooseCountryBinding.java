/*
 * Wraps the list_item_choose_country layout: a FrameLayout root with a required TextView and a
 * required ImageView. inflate produces the tree and calls bind, which resolves both IDs in order.
 * It throws a NullPointerException naming the first missing one, checking countryName before
 * ivCountyFlag.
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

import com.bralavik.app.R;

@SuppressWarnings("NullableProblems")
public final class ListItemChooseCountryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView countryName;

  @NonNull
  public final ImageView ivCountyFlag;

  private ListItemChooseCountryBinding(@NonNull FrameLayout rootView,
      @NonNull TextView countryName, @NonNull ImageView ivCountyFlag) {
    this.rootView = rootView;
    this.countryName = countryName;
    this.ivCountyFlag = ivCountyFlag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemChooseCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemChooseCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated layout itself. Attaching, if requested, happens
    // next and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_choose_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemChooseCountryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.countryName;
      TextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      // Reached only if countryName was found, so when both views are missing the error names only
      // countryName.
      id = R.id.ivCountyFlag;
      ImageView ivCountyFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivCountyFlag == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new ListItemChooseCountryBinding((FrameLayout) rootView, countryName, ivCountyFlag);
    }
    // id holds the failed ID, shown as its full resource name such as "<package>:id/ivCountyFlag".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
