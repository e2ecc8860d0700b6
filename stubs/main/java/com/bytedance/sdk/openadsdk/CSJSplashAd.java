// Stand-in for the ad SDK (an ad service, not rebuilt here): a splash ad. Its view is a plain
// placeholder; it closes when tapped or after a 3 s count-down, whichever comes first.
package com.bytedance.sdk.openadsdk;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class CSJSplashAd {
  private static final long COUNT_DOWN_MS = 3000;
  private final Handler main = new Handler(Looper.getMainLooper());
  private SplashAdListener listener;
  private boolean closed;

  CSJSplashAd() {
  }

  public void setSplashAdListener(SplashAdListener listener) {
    this.listener = listener;
  }

  public void showSplashView(ViewGroup container) {
    TextView view = new TextView(container.getContext());
    view.setText("开屏广告");
    view.setTextSize(32);
    view.setTextColor(Color.WHITE);
    view.setBackgroundColor(0xFF3367D6);
    view.setGravity(Gravity.CENTER);
    view.setOnClickListener(v -> {
      if (!closed && listener != null) {
        listener.onSplashAdClick(this);
      }
      close(1);
    });
    container.addView(view, new ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    main.post(() -> {
      if (listener != null) {
        listener.onSplashAdShow(this);
      }
    });
    main.postDelayed(() -> close(2), COUNT_DOWN_MS);
  }

  /** closeType 1: tapped, 2: count-down over. */
  private void close(int closeType) {
    if (closed) {
      return;
    }
    closed = true;
    if (listener != null) {
      listener.onSplashAdClose(this, closeType);
    }
  }

  public interface SplashAdListener {
    void onSplashAdShow(CSJSplashAd ad);

    void onSplashAdClick(CSJSplashAd ad);

    void onSplashAdClose(CSJSplashAd ad, int closeType);
  }
}
