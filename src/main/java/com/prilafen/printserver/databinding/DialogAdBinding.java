/*
 * Wraps the dialog_ad layout, a FrameLayout root holding a FrameLayout, an ImageView and a
 * ProgressBar found by ID. Callers either use one of the two inflate methods, which both end in
 * bind, or call bind on a view they already have. bind checks the three children in order, and the
 * private constructor only ever receives non-null views.
 */
package com.prilafen.printserver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilafen.printserver.R;

public final class DialogAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout acceptBtn;

  @NonNull
  public final ImageView adCloseIv;

  @NonNull
  public final ProgressBar progressBar;

  private DialogAdBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout acceptBtn,
      @NonNull ImageView adCloseIv, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.acceptBtn = acceptBtn;
    this.adCloseIv = adCloseIv;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told never to attach; attaching happens in the next step only when
    // attachToParent is true, and that step then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.accept_btn;
      FrameLayout acceptBtn = ViewBindings.findChildViewById(rootView, id);
      if (acceptBtn == null) {
        break missingId;
      }

      id = R.id.ad_close_iv;
      ImageView adCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (adCloseIv == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout, so a root of any other type throws ClassCastException,
      // even after all three lookups succeed.
      return new DialogAdBinding((FrameLayout) rootView, acceptBtn, adCloseIv, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
