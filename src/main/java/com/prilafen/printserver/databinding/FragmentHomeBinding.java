/*
 * Holds typed references to thirteen views of the fragment_home layout under a LinearLayout root.
 * These include a Banner, a RecyclerView, four RelativeLayouts, three TextViews and a plain View.
 * inflate creates the tree and forwards it to bind, which finds each child by ID in a fixed order.
 * bind then either builds the instance through the private constructor or throws, naming the first
 * ID not found. The fields are final and set once, so a binding refers to the same views for its
 * whole life.
 */
package com.prilafen.printserver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilafen.printserver.R;
import com.youth.banner.Banner;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout bannerBg;

  @NonNull
  public final TextView bigTitle;

  @NonNull
  public final RelativeLayout filePrintRl;

  @NonNull
  public final Banner homeBanner;

  /**
   * Typed as a plain View, so a widget of any class with the home_mid_bg ID satisfies the lookup;
   * only its absence makes bind fail.
   */
  @NonNull
  public final View homeMidBg;

  @NonNull
  public final TextView homeTitleTv;

  @NonNull
  public final RelativeLayout homeTopBg;

  @NonNull
  public final RelativeLayout imgPrintRl;

  @NonNull
  public final ImageView indexHelpIv;

  @NonNull
  public final LinearLayout moreTemplateLl;

  @NonNull
  public final TextView moreTemplateTv;

  @NonNull
  public final RelativeLayout printTemplateRl;

  @NonNull
  public final RecyclerView typeRv;

  /**
   * Receives views only from bind, which has already checked each one for null.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout bannerBg, @NonNull TextView bigTitle,
      @NonNull RelativeLayout filePrintRl, @NonNull Banner homeBanner, @NonNull View homeMidBg,
      @NonNull TextView homeTitleTv, @NonNull RelativeLayout homeTopBg,
      @NonNull RelativeLayout imgPrintRl, @NonNull ImageView indexHelpIv,
      @NonNull LinearLayout moreTemplateLl, @NonNull TextView moreTemplateTv,
      @NonNull RelativeLayout printTemplateRl, @NonNull RecyclerView typeRv) {
    this.rootView = rootView;
    this.bannerBg = bannerBg;
    this.bigTitle = bigTitle;
    this.filePrintRl = filePrintRl;
    this.homeBanner = homeBanner;
    this.homeMidBg = homeMidBg;
    this.homeTitleTv = homeTitleTv;
    this.homeTopBg = homeTopBg;
    this.imgPrintRl = imgPrintRl;
    this.indexHelpIv = indexHelpIv;
    this.moreTemplateLl = moreTemplateLl;
    this.moreTemplateTv = moreTemplateTv;
    this.printTemplateRl = printTemplateRl;
    this.typeRv = typeRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root stays detached and keeps default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, while parent still supplies layout params;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups follow the ID names alphabetically, from banner_bg to type_rv, so if several views
      // are missing the one earliest in that order is reported.
      id = R.id.banner_bg;
      ConstraintLayout bannerBg = ViewBindings.findChildViewById(rootView, id);
      if (bannerBg == null) {
        break missingId;
      }

      id = R.id.big_title;
      TextView bigTitle = ViewBindings.findChildViewById(rootView, id);
      if (bigTitle == null) {
        break missingId;
      }

      id = R.id.file_print_rl;
      RelativeLayout filePrintRl = ViewBindings.findChildViewById(rootView, id);
      if (filePrintRl == null) {
        break missingId;
      }

      id = R.id.home_banner;
      // The found view is assigned to a Banner variable, so a view of another class under
      // home_banner fails with ClassCastException rather than being reported as missing.
      Banner homeBanner = ViewBindings.findChildViewById(rootView, id);
      if (homeBanner == null) {
        break missingId;
      }

      id = R.id.home_mid_bg;
      View homeMidBg = ViewBindings.findChildViewById(rootView, id);
      if (homeMidBg == null) {
        break missingId;
      }

      id = R.id.home_title_tv;
      TextView homeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (homeTitleTv == null) {
        break missingId;
      }

      id = R.id.home_top_bg;
      RelativeLayout homeTopBg = ViewBindings.findChildViewById(rootView, id);
      if (homeTopBg == null) {
        break missingId;
      }

      id = R.id.img_print_rl;
      RelativeLayout imgPrintRl = ViewBindings.findChildViewById(rootView, id);
      if (imgPrintRl == null) {
        break missingId;
      }

      id = R.id.index_help_iv;
      ImageView indexHelpIv = ViewBindings.findChildViewById(rootView, id);
      if (indexHelpIv == null) {
        break missingId;
      }

      id = R.id.more_template_ll;
      LinearLayout moreTemplateLl = ViewBindings.findChildViewById(rootView, id);
      if (moreTemplateLl == null) {
        break missingId;
      }

      id = R.id.more_template_tv;
      TextView moreTemplateTv = ViewBindings.findChildViewById(rootView, id);
      if (moreTemplateTv == null) {
        break missingId;
      }

      id = R.id.print_template_rl;
      RelativeLayout printTemplateRl = ViewBindings.findChildViewById(rootView, id);
      if (printTemplateRl == null) {
        break missingId;
      }

      id = R.id.type_rv;
      RecyclerView typeRv = ViewBindings.findChildViewById(rootView, id);
      if (typeRv == null) {
        break missingId;
      }

      // The root cast assumes the top element of fragment_home is a LinearLayout; the constructor
      // receives all thirteen views in field order.
      return new FragmentHomeBinding((LinearLayout) rootView, bannerBg, bigTitle, filePrintRl,
          homeBanner, homeMidBg, homeTitleTv, homeTopBg, imgPrintRl, indexHelpIv, moreTemplateLl,
          moreTemplateTv, printTemplateRl, typeRv);
    }
    // For example, a layout that lacks more_template_ll but has every earlier view fails at the
    // tenth lookup, and id still holds more_template_ll for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
