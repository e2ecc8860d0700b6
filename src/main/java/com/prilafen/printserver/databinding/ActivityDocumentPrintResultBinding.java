/*
 * Gives typed access to the views of the document print result screen. inflate creates the layout
 * without attaching it and, only when asked, adds it to the parent. It then hands the root to
 * bind. bind finds each required child by ID and either builds the binding or throws
 * NullPointerException naming the first ID it could not find. A successful binding therefore
 * always holds all four views.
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
 * Holds direct references to the views of R.layout.activity_document_print_result: a LinearLayout
 * root with back_iv, the document_name TextView, print_status_tv and print_bt.
 */
public final class ActivityDocumentPrintResultBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot as the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView documentName;

  @NonNull
  public final AppCompatButton printBt;

  @NonNull
  public final TextView printStatusTv;

  /**
   * Private, so bind is the only way to create an instance, and it does so only after every view
   * was found.
   */
  private ActivityDocumentPrintResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backIv, @NonNull TextView documentName, @NonNull AppCompatButton printBt,
      @NonNull TextView printStatusTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.documentName = documentName;
    this.printBt = printBt;
    this.printStatusTv = printStatusTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocumentPrintResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocumentPrintResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the layout root itself, which bind needs;
    // attaching with true would return the parent instead.
    View root = inflater.inflate(R.layout.activity_document_print_result, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocumentPrintResultBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each break leaves the block with id set to the view that is missing, and execution goes to
    // the error path after it.
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.document_name;
      TextView documentName = ViewBindings.findChildViewById(rootView, id);
      if (documentName == null) {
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

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityDocumentPrintResultBinding((LinearLayout) rootView, backIv, documentName,
          printBt, printStatusTv);
    }
    // getResourceName gives the package:type/entry form, e.g.
    // "com.prilafen.printserver:id/print_bt".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
