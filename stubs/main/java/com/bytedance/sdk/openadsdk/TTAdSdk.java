// Stand-in for the ad SDK (an ad service, not rebuilt here): its entry point. Until init gets a
// config with an app id, every load reports an error to its listener.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
  private static volatile TTAdConfig config;
  private static final TTAdManager MANAGER = new TTAdManager();

  private TTAdSdk() {
  }

  public static void init(Context context, TTAdConfig adConfig) {
    config = adConfig;
  }

  public static TTAdManager getAdManager() {
    return MANAGER;
  }

  static boolean started() {
    return config != null && config.appId != null && !config.appId.isEmpty();
  }
}
