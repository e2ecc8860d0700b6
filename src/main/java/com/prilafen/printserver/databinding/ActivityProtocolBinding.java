/*
 * Gives typed access to the back button, title and body text of the protocol screen's layout. Both
 * inflate overloads go through bind, which finds each child by ID below the root and only builds
 * the object once all three are present. The fields are final, so the object reflects one
 * inflation.
 */
package com.prilafen.printserver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilafen.printserver.R;

/**
 * Holds direct references to the views of R.layout.activity_protocol: a LinearLayout root with
 * back_iv, the title_tv TextView and the content_tv TextView inside a ScrollView.
 */
public final class ActivityProtocolBinding implements ViewBinding {
  /**
   * Private and returned by getRoot() as a LinearLayout, so no cast is needed at call sites.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Reachable only from bind, after every child lookup has succeeded.
   */
  private ActivityProtocolBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull TextView contentTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.contentTv = contentTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so bind gets the layout's own root. It is added to the
    // parent only when asked, which throws if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.activity_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProtocolBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in a fixed order: back_iv, content_tv, title_tv. If several are missing, only
    // the first in this order is named in the exception.
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      // content_tv is nested in a ScrollView, but the descendant search still reaches it from the
      // root.
      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws before any object is built.
      return new ActivityProtocolBinding((LinearLayout) rootView, backIv, contentTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
