/*
 * Wraps the item_banner layout, whose root is itself a ShapeableImageView with no children to look
 * up. bind therefore does no ID search: it casts the root and stores the same view both as the
 * root and as imgIv.
 */
package com.prilafen.printserver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilafen.printserver.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemBannerBinding implements ViewBinding {
  @NonNull
  private final ShapeableImageView rootView;

  /**
   * This is the same object as rootView, so changes made through imgIv or through getRoot affect
   * one view.
   */
  @NonNull
  public final ShapeableImageView imgIv;

  private ItemBannerBinding(@NonNull ShapeableImageView rootView,
      @NonNull ShapeableImageView imgIv) {
    this.rootView = rootView;
    this.imgIv = imgIv;
  }

  @Override
  @NonNull
  public ShapeableImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerBinding bind(@NonNull View rootView) {
    // The casts below let null through, so this check is what rejects a null rootView before it
    // reaches the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    ShapeableImageView imgIv = (ShapeableImageView) rootView;

    return new ItemBannerBinding((ShapeableImageView) rootView, imgIv);
  }
}
