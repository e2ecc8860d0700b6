package com.prilafen.printserver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilafen.printserver.R;

/**
 * Holds direct references to the views of R.layout.activity_launcher: a FrameLayout root (which
 * also hosts the splash ad) with the jlmhsj_tv and lxyhjy_tv slogans and the ad_sign_v ad sign.
 */
public final class ActivityLauncherBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View adSignV;

  @NonNull
  public final TextView jlmhsjTv;

  @NonNull
  public final TextView lxyhjyTv;

  private ActivityLauncherBinding(@NonNull FrameLayout rootView, @NonNull View adSignV,
      @NonNull TextView jlmhsjTv, @NonNull TextView lxyhjyTv) {
    this.rootView = rootView;
    this.adSignV = adSignV;
    this.jlmhsjTv = jlmhsjTv;
    this.lxyhjyTv = lxyhjyTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_launcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLauncherBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // ad_sign_v is bound as a plain View, so any view type is accepted under this ID.
      id = R.id.ad_sign_v;
      View adSignV = ViewBindings.findChildViewById(rootView, id);
      if (adSignV == null) {
        break missingId;
      }

      id = R.id.jlmhsj_tv;
      TextView jlmhsjTv = ViewBindings.findChildViewById(rootView, id);
      if (jlmhsjTv == null) {
        break missingId;
      }

      id = R.id.lxyhjy_tv;
      TextView lxyhjyTv = ViewBindings.findChildViewById(rootView, id);
      if (lxyhjyTv == null) {
        break missingId;
      }

      return new ActivityLauncherBinding((FrameLayout) rootView, adSignV, jlmhsjTv, lxyhjyTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
