/*
 * Builds a TTAdConfig from the fixed app ID and app name and passes it, with the caller's context,
 * to TTAdSdk.init each time init is called.
 */
package com.prilafen.printserver

import android.content.Context
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk

/**
 * 初始化广告 SDK；在它之前发起的广告加载都会失败。
 */
object TTAdManager {
    private const val APP_ID = "YOUR_APP_ID"
    private const val APP_NAME = "YOUR_APP_NAME"

    /**
     * The context goes to the SDK unchanged; this object keeps no state of its own.
     */
    fun init(context: Context) {
        TTAdSdk.init(
            context,
            TTAdConfig.Builder()
                .appId(APP_ID)
                .appName(APP_NAME)
                .build()
        )
    }
}
