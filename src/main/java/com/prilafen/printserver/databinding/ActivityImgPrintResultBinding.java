/*
 * Gives typed access to the views of the image print result screen. inflate builds the layout
 * detached, attaches it only if asked, and passes the root to bind. bind resolves back_iv,
 * img_perview_iv, print_bt and print_status_tv in turn. If all four are found, it returns the
 * binding. Otherwise it throws NullPointerException naming the first absent ID, so callers never
 * see a partly filled binding.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilafen.printserver.R;

/**
 * Holds direct references to the views of R.layout.activity_img_print_result: a LinearLayout root
 * with back_iv, the img_perview_iv preview, print_status_tv and print_bt.
 */
public final class ActivityImgPrintResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  /**
   * The ID is spelled img_perview_iv in the layout, and the field follows that spelling.
   */
  @NonNull
  public final ImageView imgPerviewIv;

  @NonNull
  public final AppCompatButton printBt;

  @NonNull
  public final TextView printStatusTv;

  /**
   * Only bind calls this, and only after all four lookups succeeded.
   */
  private ActivityImgPrintResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull ImageView imgPerviewIv, @NonNull AppCompatButton printBt,
      @NonNull TextView printStatusTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.imgPerviewIv = imgPerviewIv;
    this.printBt = printBt;
    this.printStatusTv = printStatusTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImgPrintResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is returned unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImgPrintResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; attaching, when wanted, follows
    // by hand.
    View root = inflater.inflate(R.layout.activity_img_print_result, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImgPrintResultBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Every failed lookup breaks out here with id naming the view that was not found.
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.img_perview_iv;
      ImageView imgPerviewIv = ViewBindings.findChildViewById(rootView, id);
      if (imgPerviewIv == null) {
        break missingId;
      }

      id = R.id.print_bt;
      AppCompatButton printBt = ViewBindings.findChildViewById(rootView, id);
      if (printBt == null) {
        break missingId;
      }

      id = R.id.print_status_tv;
      TextView printStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (printStatusTv == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top view is a LinearLayout, or ClassCastException
      // follows.
      return new ActivityImgPrintResultBinding((LinearLayout) rootView, backIv, imgPerviewIv,
          printBt, printStatusTv);
    }
    // Turns the numeric ID into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
