// Stand-in for the ad SDK (an ad service, not rebuilt here): what the app asks a load for.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

public class AdSlot {
  String codeId;
  int imageWidth;
  int imageHeight;
  MediationAdSlot mediationAdSlot;

  private AdSlot() {
  }

  public static class Builder {
    private final AdSlot slot = new AdSlot();

    public Builder setCodeId(String codeId) {
      slot.codeId = codeId;
      return this;
    }

    /** The splash placeholder fills its container: the express size (dp) is not used. */
    public Builder setExpressViewAcceptedSize(float width, float height) {
      return this;
    }

    /** In px. */
    public Builder setImageAcceptedSize(int width, int height) {
      slot.imageWidth = width;
      slot.imageHeight = height;
      return this;
    }

    /** The placeholder video plays in any orientation. */
    public Builder setOrientation(int orientation) {
      return this;
    }

    public Builder setMediationAdSlot(MediationAdSlot mediationAdSlot) {
      slot.mediationAdSlot = mediationAdSlot;
      return this;
    }

    public AdSlot build() {
      return slot;
    }
  }
}
