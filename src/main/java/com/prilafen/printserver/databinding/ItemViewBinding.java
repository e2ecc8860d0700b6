/*
 * Wraps the item_view layout, a LinearLayoutCompat root with a TextView and an ImageView exposed
 * as nameTv and thumbIv. inflate produces the view tree, and bind finds both children by ID,
 * returning a binding only when each is found and throwing otherwise.
 */
package com.prilafen.printserver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilafen.printserver.R;

public final class ItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView thumbIv;

  private ItemViewBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView nameTv,
      @NonNull ImageView thumbIv) {
    this.rootView = rootView;
    this.nameTv = nameTv;
    this.thumbIv = thumbIv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root's layout params are not taken
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the explicit step below, taken only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.name_tv;
      // name_tv is checked first, so if both children are absent the message names it rather than
      // thumb_iv.
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.thumb_iv;
      ImageView thumbIv = ViewBindings.findChildViewById(rootView, id);
      if (thumbIv == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat; any other root type throws ClassCastException
      // here.
      return new ItemViewBinding((LinearLayoutCompat) rootView, nameTv, thumbIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
