/*
 * Gives typed access to the preview screen's views: back_iv, print_bt, print_name_tv,
 * print_status_tv and type_detail_rv. inflate builds the layout without attaching it, adds it to
 * the parent only on request, and then binds it. bind checks the five IDs in that order and
 * returns a binding only when every one is found. Otherwise it throws NullPointerException with
 * the resource name of the first gap, so every public field of a returned binding is non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilafen.printserver.R;

/**
 * Holds direct references to the views of R.layout.activity_preview: a LinearLayout root with
 * back_iv, print_name_tv, the type_detail_rv RecyclerView, print_status_tv and print_bt.
 */
public final class ActivityPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final AppCompatButton printBt;

  @NonNull
  public final TextView printNameTv;

  @NonNull
  public final TextView printStatusTv;

  /**
   * The RecyclerView receives its adapter from outside; the binding only holds the reference.
   */
  @NonNull
  public final RecyclerView typeDetailRv;

  /**
   * Called solely by bind, after all five lookups succeeded.
   */
  private ActivityPreviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull AppCompatButton printBt, @NonNull TextView printNameTv,
      @NonNull TextView printStatusTv, @NonNull RecyclerView typeDetailRv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.printBt = printBt;
    this.printNameTv = printNameTv;
    this.printStatusTv = printStatusTv;
    this.typeDetailRv = typeDetailRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching to the full overload below.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that inflate hands back the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_preview, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any missing view breaks out with id still set to it, which skips the constructor call.
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.print_bt;
      AppCompatButton printBt = ViewBindings.findChildViewById(rootView, id);
      if (printBt == null) {
        break missingId;
      }

      id = R.id.print_name_tv;
      TextView printNameTv = ViewBindings.findChildViewById(rootView, id);
      if (printNameTv == null) {
        break missingId;
      }

      id = R.id.print_status_tv;
      TextView printStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (printStatusTv == null) {
        break missingId;
      }

      // Looked up last, so it is reported missing only when the four views before it were all
      // found.
      id = R.id.type_detail_rv;
      RecyclerView typeDetailRv = ViewBindings.findChildViewById(rootView, id);
      if (typeDetailRv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityPreviewBinding((LinearLayout) rootView, backIv, printBt, printNameTv,
          printStatusTv, typeDetailRv);
    }
    // getResourceName turns the failing ID into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
