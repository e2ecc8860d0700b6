/*
 * Gives typed access to the back button, search field, search box, tab strip and pager of the
 * print-template screen's layout. Both inflate overloads go through bind, which finds each child
 * by ID below the root and only builds the object once every child is present. After construction
 * the fields never change, so callers can use them without null checks.
 */
package com.prilafen.printserver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.prilafen.printserver.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds direct references to the views of R.layout.activity_print_template: a LinearLayout root
 * with back_iv, the search_ly box holding search_et, and the tabLayout TabLayout over viewPager.
 */
public final class ActivityPrintTemplateBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(), so callers get the LinearLayout type without a
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final LinearLayout searchLy;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so an instance exists only after bind has found every view.
   */
  private ActivityPrintTemplateBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull EditText searchEt, @NonNull LinearLayout searchLy, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.searchEt = searchEt;
    this.searchLy = searchLy;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrintTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until someone adds it to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrintTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it. Attaching happens
    // separately below, so bind always receives the layout's own root. A true attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_print_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrintTemplateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // id always holds the ID being looked up, so after a break it names the missing child. For
    // example, if back_iv is found but search_et is not, the message reads "Missing required view
    // with ID: com.prilafen.printserver:id/search_et".
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.search_et;
      EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      // search_et sits inside search_ly, yet both are looked up from the root. The search covers
      // all descendants, not just direct children.
      id = R.id.search_ly;
      LinearLayout searchLy = ViewBindings.findChildViewById(rootView, id);
      if (searchLy == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a LinearLayout.
      return new ActivityPrintTemplateBinding((LinearLayout) rootView, backIv, searchEt, searchLy,
          tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
