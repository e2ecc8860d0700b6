/*
 * Shows a dialog that starts loading a rewarded video ad as soon as it is built, and plays the ad
 * once the user accepts. The load listener stores the ad in mTTRewardVideoAd, and
 * showRewardVideoAd polls that field on a main-thread coroutine until it is set or time runs out.
 * When playback ends, fails, is skipped or grants its reward, adVideoFinish resets the saved print
 * count, marks today as watched, releases the ad and closes the dialog.
 */
package com.prilafen.printserver.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatDialog
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.prilafen.printserver.api.ApiClient
import com.prilafen.printserver.databinding.DialogAdBinding
import com.prilafen.printserver.utils.DateUtils
import com.prilafen.printserver.utils.SpUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * 广告弹窗。
 * 展示穿山甲激励视频广告的解锁弹窗，广告播放流程结束后解锁打印和模板使用权限。
 */
class AdDialog(context: Context, private val activity: Activity) : AppCompatDialog(context) {


    /**
     * Set from either load callback. A non-null value is what ends the polling loop in
     * showRewardVideoAd.
     */
    internal var mTTRewardVideoAd: TTRewardVideoAd? = null
    private var mRewardVideoAdInteractionListener: TTRewardVideoAd.RewardAdInteractionListener? = null
    private var mRewardVideoListener: TTAdNative.RewardVideoAdListener? = null
    /**
     * With 500 ms polls inside a 5,000 ms limit, the loop checks the field about ten times before
     * it gives up.
     */
    internal val pollingInterval = 500L // 轮询间隔500毫秒
    private val timeout = 5_000L // 超时时间5秒

    /**
     * onStop cancels only the coroutines launched here, so the scope itself can still be used
     * afterwards.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main) // 协程作用域
    private val binding = DialogAdBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
        setCancelable(false)
        setCanceledOnTouchOutside(true)
        // Makes the dialog full width and lets its height follow the content. The changed
        // attributes are assigned back so the window applies them.
        window?.attributes?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }.also { window?.attributes = it }
        binding.acceptBtn.setOnClickListener {
            showRewardVideoAd()
        }

        binding.adCloseIv.setOnClickListener {
            destroyAd()
            this.dismiss()
        }
        // Loading starts right away, so the ad may already be ready when the user taps accept.
        loadRewardVideoAd()
    }

    /**
     * However the dialog closes, a wait for the ad that is still running ends with it.
     */
    override fun onStop() {
        super.onStop()
        coroutineScope.coroutineContext.cancelChildren()
    }

    private fun loadRewardVideoAd() {
        // The slot id depends on PLATFORM. Any value other than the one compared here selects the
        // second id.
        val adId = if (ApiClient.PLATFORM == "huawei") "YOUR_HUAWEI_REWARD_AD_ID" else "YOUR_XIAOMI_REWARD_AD_ID"
        if (ApiClient.PLATFORM == "huawei") {
            Log.i("TAG", "loadRewardVideoAd: YOUR_HUAWEI_REWARD_AD_ID")
        } else {
            Log.i("TAG", "loadRewardVideoAd: YOUR_XIAOMI_REWARD_AD_ID")
        }

        // 创建 AdSlot 对象
        val adSlot: AdSlot = AdSlot.Builder()
            .setCodeId(adId)
            .setOrientation(TTAdConstant.VERTICAL)
            .setMediationAdSlot(
                MediationAdSlot.Builder()
                    .setRewardName("rewardName")
                    .setRewardAmount(100)
                    .build()
            )
            .build()
        val ttAdNative: TTAdNative = TTAdSdk.getAdManager().createAdNative(context)
        // initListeners must run before the load call. Otherwise a null listener would be passed
        // and the loaded ad would never be stored.
        initListeners()
        ttAdNative.loadRewardVideoAd(adSlot, mRewardVideoListener)
    }

    private fun showRewardVideoAd() {
        // 隐藏按钮，显示进度条
        binding.acceptBtn.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE

        coroutineScope.launch {
            // 超时处理
            val result = withTimeoutOrNull(timeout) {
                while (mTTRewardVideoAd == null) {
                    delay(pollingInterval)
                }
                handleAdAvailable()
            }

            if (result == null) {
                handleTimeout()
            }
        }
    }

    private fun handleTimeout() {
        Toast.makeText(context, "解锁失败，请重新解锁", Toast.LENGTH_SHORT).show()
    }

    /**
     * Only reached after the loop has seen a non-null ad, which is why the non-null assertions
     * hold. The interaction listener is attached before the ad is shown on the host activity.
     */
    private fun handleAdAvailable() {
        binding.progressBar.visibility = View.GONE
        binding.acceptBtn.visibility = View.VISIBLE
        // 获取到广告
        mTTRewardVideoAd!!.setRewardAdInteractionListener(mRewardVideoAdInteractionListener)
        mTTRewardVideoAd!!.showRewardVideoAd(activity)
    }

    private fun initListeners() {
        mRewardVideoListener = object : TTAdNative.RewardVideoAdListener {

            override fun onError(code: Int, message: String) {
                Log.i("Const.TAG", "reward load fail: errCode: $code, errMsg: $message")
            }

            // This callback and the cached callback both store the ad, so whichever runs later
            // replaces the reference.
            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                Log.i("Const.TAG", "reward load success")
                mTTRewardVideoAd = ad
            }

            override fun onRewardVideoCached() {
                Log.i("Const.TAG", "reward cached success")
            }

            override fun onRewardVideoCached(ad: TTRewardVideoAd) {
                Log.i("Const.TAG", "reward cached success 2")
                mTTRewardVideoAd = ad
            }
        }

        mRewardVideoAdInteractionListener = object : TTRewardVideoAd.RewardAdInteractionListener {

            override fun onAdShow() {
                Log.i("Const.TAG", "reward show")
            }

            override fun onAdVideoBarClick() {
                Log.i("Const.TAG", "reward click")
            }

            override fun onAdClose() {
                Log.i("Const.TAG", "reward close")
                this@AdDialog.dismiss()
            }

            // Completion, error, verification, reward arrival and skip all lead to the same
            // unlock, and their arguments are not checked. As a result, adVideoFinish can run more
            // than once for a single playback.
            override fun onVideoComplete() {
                Log.i("Const.TAG", "reward onVideoComplete")
                adVideoFinish()
            }

            override fun onVideoError() {
                Log.i("Const.TAG", "reward onVideoError")
                adVideoFinish()
            }

            @SuppressLint("LogNotTimber")
            override fun onRewardVerify(
                rewardVerify: Boolean, rewardAmount: Int, rewardName: String,
                errorCode: Int, errorMsg: String
            ) {
                Log.i("Const.TAG", "reward onRewardVerify")
                adVideoFinish()
            }

            @SuppressLint("LogNotTimber")
            override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle) {

                Log.i("Const.TAG", "reward onRewardArrived")
                adVideoFinish()
            }

            @SuppressLint("LogNotTimber")
            override fun onSkippedVideo() {
                Log.i("Const.TAG", "reward onSkippedVideo")
                adVideoFinish()
            }
        }
    }

    private fun adVideoFinish() {
        adLook()
        destroyAd()
        this.dismiss()
        Toast.makeText(context, "已解锁所有打印权限和模板使用权限", Toast.LENGTH_SHORT).show()
    }

    /**
     * Only the mediation manager is destroyed; mTTRewardVideoAd keeps its reference.
     */
    private fun destroyAd() {
        mTTRewardVideoAd?.let {
            it.mediationManager?.destroy()
        }
    }

    /**
     * 重置打印数量为0，并记录今天已看过广告
     */
    private fun adLook() {
        SpUtil.putIntValue(SpUtil.PRINT_COUNT, 0)
        // The flag key joins the prefix with DateUtils.getDateYMD(), so each day has its own key.
        // A stored 1 is left as it is and any other value is replaced by 1, so repeated calls end
        // in the same state.
        when (SpUtil.getIntValue("AD_LOOK_FLAG_" + DateUtils.getDateYMD())) {
            1 -> {
            }

            else -> {
                SpUtil.putIntValue("AD_LOOK_FLAG_" + DateUtils.getDateYMD(), 1)
            }
        }
    }
}
