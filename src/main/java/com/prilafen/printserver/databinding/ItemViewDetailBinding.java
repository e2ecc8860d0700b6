package com.prilafen.printserver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilafen.printserver.R;

/**
 * Binds R.layout.item_view_detail, whose root view is itself the only bound view. imgIv and
 * getRoot() return the same ImageView.
 */
public final class ItemViewDetailBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView imgIv;

  private ItemViewDetailBinding(@NonNull ImageView rootView, @NonNull ImageView imgIv) {
    this.rootView = rootView;
    this.imgIv = imgIv;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind gets the layout's root, not parent.
    View root = inflater.inflate(R.layout.item_view_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewDetailBinding bind(@NonNull View rootView) {
    // No child lookup runs here that could fail first, so a null root is rejected explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is used directly, so the layout must have an ImageView as its top element, or this
    // cast throws.
    ImageView imgIv = (ImageView) rootView;

    return new ItemViewDetailBinding((ImageView) rootView, imgIv);
  }
}
