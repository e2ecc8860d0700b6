/*
 * Gives typed access to the main screen's tab bar and page container. inflate produces the layout
 * detached, optionally adds it to a parent, and calls bind. bind finds navigator_tl and then
 * pager_vp and builds the binding only when both are present. Otherwise it throws
 * NullPointerException naming the one it could not find.
 */
package com.prilafen.printserver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.prilafen.printserver.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds direct references to the views of R.layout.activity_main: a LinearLayout root with the
 * pager_vp ViewPager2 and the navigator_tl TabLayout below it.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout navigatorTl;

  @NonNull
  public final ViewPager2 pagerVp;

  /**
   * Private, so instances come only from bind with both views present.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull TabLayout navigatorTl,
      @NonNull ViewPager2 pagerVp) {
    this.rootView = rootView;
    this.navigatorTl = navigatorTl;
    this.pagerVp = pagerVp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with false returns the layout root itself, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break from here carries the missing ID to the error path below the block.
    missingId: {
      id = R.id.navigator_tl;
      TabLayout navigatorTl = ViewBindings.findChildViewById(rootView, id);
      if (navigatorTl == null) {
        break missingId;
      }

      id = R.id.pager_vp;
      ViewPager2 pagerVp = ViewBindings.findChildViewById(rootView, id);
      if (pagerVp == null) {
        break missingId;
      }

      // Assumes the layout root is a LinearLayout; another root type makes this cast throw.
      return new ActivityMainBinding((LinearLayout) rootView, navigatorTl, pagerVp);
    }
    // The message shows the missing view's full resource name, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
