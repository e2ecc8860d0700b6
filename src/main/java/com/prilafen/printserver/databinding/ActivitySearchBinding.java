/*
 * Gives typed access to the back button, query field, results list and empty-result text of the
 * search screen's layout. Both inflate overloads go through bind, which checks every child in turn
 * and either returns a fully populated object or throws. The object holds only view references and
 * no other state.
 */
package com.prilafen.printserver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilafen.printserver.R;

/**
 * Holds direct references to the views of R.layout.activity_search: a LinearLayout root with
 * back_iv, the search_et EditText, the tab_rv RecyclerView and the no_search_text_tv TextView.
 */
public final class ActivitySearchBinding implements ViewBinding {
  /**
   * Private and returned through getRoot() as a LinearLayout, so the root type is known without a
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView noSearchTextTv;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final RecyclerView tabRv;

  /**
   * Only bind calls this, so every field is non-null from the start.
   */
  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull TextView noSearchTextTv, @NonNull EditText searchEt, @NonNull RecyclerView tabRv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.noSearchTextTv = noSearchTextTv;
    this.searchEt = searchEt;
    this.tabRv = tabRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is built without a container's layout params and is not added
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, so the returned View is the layout's root rather than parent.
    // The explicit addView then attaches it, which requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The checks go back_iv, no_search_text_tv, search_et, tab_rv. If, say, only tab_rv is absent,
    // the first three succeed and the exception names com.prilafen.printserver:id/tab_rv.
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.no_search_text_tv;
      TextView noSearchTextTv = ViewBindings.findChildViewById(rootView, id);
      if (noSearchTextTv == null) {
        break missingId;
      }

      id = R.id.search_et;
      EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      // tab_rv is only found, not given an adapter or layout manager here.
      id = R.id.tab_rv;
      RecyclerView tabRv = ViewBindings.findChildViewById(rootView, id);
      if (tabRv == null) {
        break missingId;
      }

      // This throws ClassCastException if the layout's top element is not a LinearLayout, even
      // when all four children were found.
      return new ActivitySearchBinding((LinearLayout) rootView, backIv, noSearchTextTv, searchEt,
          tabRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
