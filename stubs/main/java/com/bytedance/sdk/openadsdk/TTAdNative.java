// Stand-in for the ad SDK (an ad service, not rebuilt here): loads plain placeholder ads. Every
// callback comes on the main looper; before TTAdSdk.init, or for a slot with no ad to serve, a
// load reports an error instead.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TTAdNative {
  /** Code ids of slots that have no ad to serve (a test may name some). */
  public static final Set<String> NO_FILL = new HashSet<>();

  private final Context context;
  private final Handler main = new Handler(Looper.getMainLooper());

  TTAdNative(Context context) {
    this.context = context;
  }

  /** The placeholder is at hand at once, so it always comes within the timeout. */
  public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
    main.post(() -> {
      CSJAdError error = error(slot);
      if (error != null) {
        listener.onSplashLoadFail(error);
        return;
      }
      CSJSplashAd ad = new CSJSplashAd();
      listener.onSplashLoadSuccess(ad);
      listener.onSplashRenderSuccess(ad);
    });
  }

  public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
    if (listener == null) {
      return;
    }
    main.post(() -> {
      CSJAdError error = error(slot);
      if (error != null) {
        listener.onError(error.getCode(), error.getMsg());
      } else {
        listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(context, slot)));
      }
    });
  }

  public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
    if (listener == null) {
      return;
    }
    main.post(() -> {
      CSJAdError error = error(slot);
      if (error != null) {
        listener.onError(error.getCode(), error.getMsg());
        return;
      }
      TTRewardVideoAd ad = new TTRewardVideoAd(slot);
      listener.onRewardVideoAdLoad(ad);
      listener.onRewardVideoCached();
      listener.onRewardVideoCached(ad);
    });
  }

  private static CSJAdError error(AdSlot slot) {
    if (!TTAdSdk.started()) {
      return new CSJAdError(4000, "SDK not initialised");
    }
    if (slot == null || NO_FILL.contains(slot.codeId)) {
      return new CSJAdError(20001, "no ad to serve");
    }
    return null;
  }

  public interface CSJSplashAdListener {
    void onSplashLoadSuccess(CSJSplashAd ad);

    void onSplashLoadFail(CSJAdError error);

    void onSplashRenderSuccess(CSJSplashAd ad);

    void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
  }

  public interface NativeExpressAdListener {
    void onError(int code, String message);

    void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
  }

  public interface RewardVideoAdListener {
    void onError(int code, String message);

    void onRewardVideoAdLoad(TTRewardVideoAd ad);

    void onRewardVideoCached();

    void onRewardVideoCached(TTRewardVideoAd ad);
  }
}
