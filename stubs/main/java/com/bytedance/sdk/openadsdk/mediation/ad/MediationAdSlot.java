// Stand-in for the ad SDK (an ad service, not rebuilt here): the reward a reward-video slot gives.
package com.bytedance.sdk.openadsdk.mediation.ad;

public class MediationAdSlot {
  private String rewardName;
  private int rewardAmount;

  private MediationAdSlot() {
  }

  public String getRewardName() {
    return rewardName;
  }

  public int getRewardAmount() {
    return rewardAmount;
  }

  public static class Builder {
    private final MediationAdSlot slot = new MediationAdSlot();

    public Builder setRewardName(String rewardName) {
      slot.rewardName = rewardName;
      return this;
    }

    public Builder setRewardAmount(int rewardAmount) {
      slot.rewardAmount = rewardAmount;
      return this;
    }

    public MediationAdSlot build() {
      return slot;
    }
  }
}
