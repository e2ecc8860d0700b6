// Stand-in for the ad SDK (an ad service, not rebuilt here): a reward video. Showing it plays a
// placeholder at once: shown, watched to the end, the slot's reward verified and arrived, closed.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

public class TTRewardVideoAd {
  private final Handler main = new Handler(Looper.getMainLooper());
  private final String rewardName;
  private final int rewardAmount;
  private RewardAdInteractionListener listener;
  private boolean destroyed;

  TTRewardVideoAd(AdSlot slot) {
    MediationAdSlot reward = slot.mediationAdSlot;
    rewardName = reward == null ? "" : reward.getRewardName();
    rewardAmount = reward == null ? 0 : reward.getRewardAmount();
  }

  public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
    this.listener = listener;
  }

  /** A destroyed ad shows nothing. */
  public void showRewardVideoAd(Activity activity) {
    RewardAdInteractionListener l = listener;
    if (l == null || destroyed) {
      return;
    }
    main.post(() -> {
      l.onAdShow();
      l.onVideoComplete();
      l.onRewardVerify(true, rewardAmount, rewardName, 0, "");
      l.onRewardArrived(true, 0, new Bundle());
      l.onAdClose();
    });
  }

  public MediationManager getMediationManager() {
    return () -> destroyed = true;
  }

  public interface MediationManager {
    void destroy();
  }

  public interface RewardAdInteractionListener {
    void onAdShow();

    void onAdVideoBarClick();

    void onAdClose();

    void onVideoComplete();

    void onVideoError();

    void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode,
        String errorMsg);

    void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

    void onSkippedVideo();
  }
}
