// Stand-in for the ad SDK (an ad service, not rebuilt here): the constant the app uses.
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
  int VERTICAL = 1;
}
