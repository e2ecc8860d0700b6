/*
 * Wraps the item_type_view layout, a LinearLayout root holding a TextView and a nested
 * RecyclerView. Both inflate methods inflate that layout and finish in bind. bind searches for
 * type_detail_rv and then type_title_tv, and creates the binding only when both exist; otherwise
 * it throws with the resource name of the missing ID.
 */
package com.prilafen.printserver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilafen.printserver.R;

public final class ItemTypeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView typeDetailRv;

  @NonNull
  public final TextView typeTitleTv;

  private ItemTypeViewBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView typeDetailRv,
      @NonNull TextView typeTitleTv) {
    this.rootView = rootView;
    this.typeDetailRv = typeDetailRv;
    this.typeTitleTv = typeTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTypeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root stays detached and its layout params keep their
    // defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTypeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent supplies layout params only, and the addView below runs
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_type_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTypeViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.type_detail_rv;
      // Checked before the title, so a layout lacking both views reports type_detail_rv.
      RecyclerView typeDetailRv = ViewBindings.findChildViewById(rootView, id);
      if (typeDetailRv == null) {
        break missingId;
      }

      id = R.id.type_title_tv;
      TextView typeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTitleTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException at this cast.
      return new ItemTypeViewBinding((LinearLayout) rootView, typeDetailRv, typeTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
