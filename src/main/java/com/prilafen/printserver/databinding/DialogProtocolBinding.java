/*
 * Wraps the dialog_protocol layout, whose LinearLayout root holds two FrameLayout children and a
 * TextView, and exposes them as final fields. Both inflate overloads inflate the same layout and
 * pass the result to bind. bind looks up accept_btn, content_tv and refuse_btn in that order and
 * throws on the first one absent, so an instance exists only when all three views are present.
 */
package com.prilafen.printserver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilafen.printserver.R;

public final class DialogProtocolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout acceptBtn;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final FrameLayout refuseBtn;

  private DialogProtocolBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout acceptBtn,
      @NonNull TextView contentTv, @NonNull FrameLayout refuseBtn) {
    this.rootView = rootView;
    this.acceptBtn = acceptBtn;
    this.contentTv = contentTv;
    this.refuseBtn = refuseBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here; the false flag leaves attaching to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.dialog_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProtocolBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.accept_btn;
      FrameLayout acceptBtn = ViewBindings.findChildViewById(rootView, id);
      // If both accept_btn and refuse_btn are absent, the exception names accept_btn, because the
      // search stops at the first null.
      if (acceptBtn == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.refuse_btn;
      FrameLayout refuseBtn = ViewBindings.findChildViewById(rootView, id);
      if (refuseBtn == null) {
        break missingId;
      }

      // The cast to LinearLayout is not checked beforehand and throws ClassCastException for any
      // other root type.
      return new DialogProtocolBinding((LinearLayout) rootView, acceptBtn, contentTv, refuseBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
