// Stand-in for the ad SDK (an ad service, not rebuilt here): a banner ad. Its view is a plain
// placeholder of the slot's image size; a tap is a click, a long press picks "not interested".
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Unlike the SDK, this stub has no render step: the view is built on first request, and render
 * success and a show are reported each time it is attached to a window.
 */
public class TTNativeExpressAd {
  private Context context;
  private final AdSlot slot;
  private ExpressAdInteractionListener listener;
  private TTAdDislike.DislikeInteractionCallback dislike;
  private TextView view;

  TTNativeExpressAd(Context context, AdSlot slot) {
    this.context = context;
    this.slot = slot;
  }

  public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
    this.listener = listener;
  }

  /**
   * The activity is ignored, and no dislike dialog is shown.
   */
  public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    dislike = callback;
  }

  /** Null once destroyed. */
  public View getExpressAdView() {
    if (view == null && context != null) {
      view = new TextView(context);
      view.setText("广告");
      view.setTextColor(Color.BLACK);
      view.setBackgroundColor(0xFFFFC107);
      view.setGravity(Gravity.CENTER);
      view.setLayoutParams(new ViewGroup.LayoutParams(
          slot.imageWidth > 0 ? slot.imageWidth : ViewGroup.LayoutParams.MATCH_PARENT,
          slot.imageHeight > 0 ? slot.imageHeight : ViewGroup.LayoutParams.WRAP_CONTENT));
      view.setOnClickListener(v -> {
        if (listener != null) {
          listener.onAdClicked(v, 1);
        }
      });
      view.setOnLongClickListener(v -> {
        if (dislike != null) {
          dislike.onShow();
          dislike.onSelected(0, "不感兴趣", false);
        }
        return true;
      });
      view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
          if (listener != null) {
            listener.onRenderSuccess(v, slot.imageWidth, slot.imageHeight);
            listener.onAdShow(v, 1);
          }
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
        }
      });
    }
    return view;
  }

  public void destroy() {
    context = null;
    view = null;
    listener = null;
    dislike = null;
  }

  public interface ExpressAdInteractionListener {
    void onAdClicked(View view, int type);

    void onAdShow(View view, int type);

    void onRenderFail(View view, String msg, int code);

    void onRenderSuccess(View view, float width, float height);
  }
}
