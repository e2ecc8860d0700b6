// Stand-in for the ad SDK (an ad service, not rebuilt here): the manager that TTAdSdk hands out.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
  TTAdManager() {
  }

  public TTAdNative createAdNative(Context context) {
    return new TTAdNative(context);
  }
}
