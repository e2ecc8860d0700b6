/*
 * Binds the fragment_me layout, a LinearLayoutCompat root with one FrameLayout and six
 * AppCompatButton children, to public final fields. The inflate overloads build the tree and pass
 * it to bind. bind checks the seven IDs in a fixed order and calls the private constructor only
 * when all are present. A missing child therefore shows up as an exception from bind, not as a
 * null field later.
 */
package com.prilafen.printserver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilafen.printserver.R;

public final class FragmentMeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Unlike the other fields this is a FrameLayout, not a button; bind only needs a view with
   * banner_container that can be assigned to FrameLayout.
   */
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final AppCompatButton contactBtn;

  @NonNull
  public final AppCompatButton exitBtn;

  @NonNull
  public final AppCompatButton feedbackBtn;

  @NonNull
  public final AppCompatButton helpBtn;

  @NonNull
  public final AppCompatButton loginBtn;

  @NonNull
  public final AppCompatButton privacyBtn;

  private FragmentMeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout bannerContainer, @NonNull AppCompatButton contactBtn,
      @NonNull AppCompatButton exitBtn, @NonNull AppCompatButton feedbackBtn,
      @NonNull AppCompatButton helpBtn, @NonNull AppCompatButton loginBtn,
      @NonNull AppCompatButton privacyBtn) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.contactBtn = contactBtn;
    this.exitBtn = exitBtn;
    this.feedbackBtn = feedbackBtn;
    this.helpBtn = helpBtn;
    this.loginBtn = loginBtn;
    this.privacyBtn = privacyBtn;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching, so the root has no container to
    // take its layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the explicit addView below runs only when attachToParent is
    // true, and it then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The order follows the ID names alphabetically, banner_container first and privacy_btn
      // last; for example, with login_btn and privacy_btn both absent, the message names
      // login_btn.
      id = R.id.banner_container;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.contact_btn;
      AppCompatButton contactBtn = ViewBindings.findChildViewById(rootView, id);
      if (contactBtn == null) {
        break missingId;
      }

      id = R.id.exit_btn;
      AppCompatButton exitBtn = ViewBindings.findChildViewById(rootView, id);
      if (exitBtn == null) {
        break missingId;
      }

      id = R.id.feedback_btn;
      AppCompatButton feedbackBtn = ViewBindings.findChildViewById(rootView, id);
      if (feedbackBtn == null) {
        break missingId;
      }

      id = R.id.help_btn;
      AppCompatButton helpBtn = ViewBindings.findChildViewById(rootView, id);
      if (helpBtn == null) {
        break missingId;
      }

      id = R.id.login_btn;
      AppCompatButton loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.privacy_btn;
      AppCompatButton privacyBtn = ViewBindings.findChildViewById(rootView, id);
      if (privacyBtn == null) {
        break missingId;
      }

      // Casting the root to LinearLayoutCompat throws ClassCastException if the top element of the
      // layout is of another type.
      return new FragmentMeBinding((LinearLayoutCompat) rootView, bannerContainer, contactBtn,
          exitBtn, feedbackBtn, helpBtn, loginBtn, privacyBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
