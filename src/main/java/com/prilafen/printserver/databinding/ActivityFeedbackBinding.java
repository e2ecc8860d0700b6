/*
 * Gives typed access to the feedback screen's views. Both inflate overloads end in bind, which
 * looks up back_iv, commit_btn and content_et in that order. bind returns a binding only when all
 * three exist; otherwise it throws NullPointerException with the resource name of the first one
 * missing. Attaching to a parent happens only on request, after inflation.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilafen.printserver.R;

/**
 * Holds direct references to the views of R.layout.activity_feedback: a LinearLayout root with
 * back_iv, the content_et EditText and the commit_btn AppCompatButton.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final AppCompatButton commitBtn;

  @NonNull
  public final EditText contentEt;

  private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull AppCompatButton commitBtn, @NonNull EditText contentEt) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.commitBtn = commitBtn;
    this.contentEt = contentEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the returned view as the layout root; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labelled block lets one shared error path report whichever lookup failed first.
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.commit_btn;
      AppCompatButton commitBtn = ViewBindings.findChildViewById(rootView, id);
      if (commitBtn == null) {
        break missingId;
      }

      id = R.id.content_et;
      EditText contentEt = ViewBindings.findChildViewById(rootView, id);
      if (contentEt == null) {
        break missingId;
      }

      // Casting assumes the layout's root is a LinearLayout.
      return new ActivityFeedbackBinding((LinearLayout) rootView, backIv, commitBtn, contentEt);
    }
    // The ID left in id is turned into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
