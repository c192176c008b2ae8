/*
 * Wraps the activity_main layout so callers reach its five row layouts, their five icons and the
 * ViewPager2 through typed final fields instead of repeated lookups. Either inflate overload
 * builds the view tree and passes its root to bind, which resolves every required child in a fixed
 * order and only then calls the private constructor. A binding therefore never exists with a
 * missing view: if any id is absent, bind throws before construction and names the first absent
 * id. Every field is set once and never reassigned.
 */
package com.bralavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.bralavik.app.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bChat;

  @NonNull
  public final LinearLayout bLocation;

  @NonNull
  public final LinearLayout bMap;

  @NonNull
  public final LinearLayout bPastLocation;

  @NonNull
  public final LinearLayout bProfile;

  @NonNull
  public final ImageView iChat;

  @NonNull
  public final ImageView iLocation;

  @NonNull
  public final ImageView iMap;

  @NonNull
  public final ImageView iPastLocation;

  @NonNull
  public final ImageView iProfile;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout bChat,
      @NonNull LinearLayout bLocation, @NonNull LinearLayout bMap,
      @NonNull LinearLayout bPastLocation, @NonNull LinearLayout bProfile,
      @NonNull ImageView iChat, @NonNull ImageView iLocation, @NonNull ImageView iMap,
      @NonNull ImageView iPastLocation, @NonNull ImageView iProfile,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.bChat = bChat;
    this.bLocation = bLocation;
    this.bMap = bMap;
    this.bPastLocation = bPastLocation;
    this.bProfile = bProfile;
    this.iChat = iChat;
    this.iLocation = iLocation;
    this.iMap = iMap;
    this.iPastLocation = iPastLocation;
    this.iProfile = iProfile;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the exact view given to bind, so showing this root shows the same tree the fields
    // point into.
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a parent; use the
    // three-argument overload when a parent exists.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout's own root rather than the
    // parent; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Holds the id currently being resolved, so after a break the message names the view that was
    // missing.
    int id;
    // Each check leaves this block at the first null lookup, skipping later lookups and the
    // constructor; reaching the return means all eleven views were found. If bMap is absent, id
    // still holds the bMap id when control leaves.
    missingId: {
      id = R.id.bChat;
      // The lookup searches below rootView, not rootView itself, and the result is cast to the
      // declared type.
      LinearLayout bChat = ViewBindings.findChildViewById(rootView, id);
      if (bChat == null) {
        break missingId;
      }

      id = R.id.bLocation;
      LinearLayout bLocation = ViewBindings.findChildViewById(rootView, id);
      if (bLocation == null) {
        break missingId;
      }

      id = R.id.bMap;
      LinearLayout bMap = ViewBindings.findChildViewById(rootView, id);
      if (bMap == null) {
        break missingId;
      }

      id = R.id.bPastLocation;
      LinearLayout bPastLocation = ViewBindings.findChildViewById(rootView, id);
      if (bPastLocation == null) {
        break missingId;
      }

      id = R.id.bProfile;
      LinearLayout bProfile = ViewBindings.findChildViewById(rootView, id);
      if (bProfile == null) {
        break missingId;
      }

      id = R.id.iChat;
      ImageView iChat = ViewBindings.findChildViewById(rootView, id);
      if (iChat == null) {
        break missingId;
      }

      id = R.id.iLocation;
      ImageView iLocation = ViewBindings.findChildViewById(rootView, id);
      if (iLocation == null) {
        break missingId;
      }

      id = R.id.iMap;
      ImageView iMap = ViewBindings.findChildViewById(rootView, id);
      if (iMap == null) {
        break missingId;
      }

      id = R.id.iPastLocation;
      ImageView iPastLocation = ViewBindings.findChildViewById(rootView, id);
      if (iPastLocation == null) {
        break missingId;
      }

      id = R.id.iProfile;
      ImageView iProfile = ViewBindings.findChildViewById(rootView, id);
      if (iProfile == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Assumes the inflated root is a FrameLayout; any other root type ends in a
      // ClassCastException here.
      return new ActivityMainBinding((FrameLayout) rootView, bChat, bLocation, bMap,
          bPastLocation, bProfile, iChat, iLocation, iMap, iPastLocation, iProfile, viewPager2);
    }
    // Turns the numeric id into its full resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
