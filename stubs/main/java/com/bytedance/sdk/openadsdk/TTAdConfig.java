// Stand-in for the ad SDK (an ad service, not rebuilt here): the app's settings for TTAdSdk.init.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
  final String appId;
  final String appName;

  private TTAdConfig(String appId, String appName) {
    this.appId = appId;
    this.appName = appName;
  }

  public static class Builder {
    private String appId;
    private String appName;

    public Builder appId(String appId) {
      this.appId = appId;
      return this;
    }

    public Builder appName(String appName) {
      this.appName = appName;
      return this;
    }

    public TTAdConfig build() {
      return new TTAdConfig(appId, appName);
    }
  }
}
