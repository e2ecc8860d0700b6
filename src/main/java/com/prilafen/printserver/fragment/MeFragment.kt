/*
 * Shows the "me" page, with four buttons that open a contact dialog or other screens, and a banner
 * ad at the bottom. onViewCreated wires the buttons, then loadBannerAd builds the ad request,
 * creates the listeners and starts an asynchronous load. When the load returns, its callback
 * stores the first ad in bannerAd. showAd runs right after the request and again 2000 ms later
 * through the main-thread handler, attaching listeners and putting the ad's view in
 * bannerContainer. onDestroyView cancels the pending delayed call, and onDestroy releases the
 * stored ad.
 */
package com.prilafen.printserver.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.prilafen.printserver.activity.FeedbackActivity
import com.prilafen.printserver.activity.HelpActivity
import com.prilafen.printserver.activity.MainActivity
import com.prilafen.printserver.databinding.FragmentMeBinding
import com.prilafen.printserver.protocol.ProtocolActivity
import com.prilafen.printserver.utils.UIUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class MeFragment : Fragment() {
    /**
     * Set in onCreateView and read in onViewCreated, so it must not be touched before the view is
     * inflated.
     */
    private lateinit var binding: FragmentMeBinding

    /**
     * 控制广告展示的延时
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * 广告容器
     */
    private var bannerContainer: FrameLayout? = null

    /**
     * 广告位参数
     */
    private var adSlot: AdSlot? = null
    /**
     * Holds at most one loaded ad. The load callback replaces it, and onDestroy releases it.
     */
    private var bannerAd: TTNativeExpressAd? = null
    /**
     * These three listeners are created by initListeners before the load starts. showAd attaches
     * the last two to bannerAd.
     */
    private var nativeExpressAdListener: TTAdNative.NativeExpressAdListener? = null
    private var expressAdInteractionListener: TTNativeExpressAd.ExpressAdInteractionListener? = null
    private var dislikeInteractionCallback: TTAdDislike.DislikeInteractionCallback? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentMeBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.contactBtn.setOnClickListener {
            MaterialAlertDialogBuilder(requireContext())
                .setMessage("客服微信：support_demo01")
                .create()
                .show()
        }
        binding.privacyBtn.setOnClickListener {
            ProtocolActivity.forward(requireContext(), ProtocolActivity.PROTOCOL_TYPE_PRIVACY)
        }
        binding.feedbackBtn.setOnClickListener {
            FeedbackActivity.forward(requireContext())
        }
        binding.helpBtn.setOnClickListener {
            HelpActivity.forward(requireContext())
        }
        // Kept in a field so the dislike callback and showAd can clear or fill it without going
        // through binding.
        bannerContainer = binding.bannerContainer
        loadBannerAd()

        // The load is asynchronous, so showAd runs again after 2000 ms. If no ad has arrived by
        // then, the container stays empty; a view destroyed before then drops the call.
        handler.postDelayed({
            this.showAd()
        }, 2000)
    }

    /**
     * 加载banner广告
     */
    private fun loadBannerAd() {
        //创建参数对象，用来设置广告的加载参数：广告位ID（必填）和期望广告view的宽高
        adSlot = AdSlot.Builder()
            .setCodeId("103312435")
            .setImageAcceptedSize(UIUtils.dp2px(requireContext(), 320f), UIUtils.dp2px(requireContext(), 50f))
            .build()

        //创建广告请求对象，用来发起穿山甲广告请求
        val ttAdNative = TTAdSdk.getAdManager().createAdNative(requireContext())
        //初始化各种广告事件监听
        initListeners()
        //开始加载广告
        ttAdNative.loadBannerExpressAd(adSlot, nativeExpressAdListener)
        // The load is asynchronous, so on a first load bannerAd is normally still null here, and
        // this call only logs.
        showAd()
    }

    /**
     * 初始化各种广告事件监听
     */
    private fun initListeners() {
        //设置banner的加载回调，该回调负责监听Banner的广告位的加载事件，并保存加载到的广告
        nativeExpressAdListener = object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, message: String?) {
                Log.d("Const.TAG", "banner load fail: $code, $message")
            }

            override fun onNativeExpressAdLoad(ttNativeExpressAds: List<TTNativeExpressAd?>?) {
                // A non-null empty list still logs a size of 0.
                if (ttNativeExpressAds != null) {
                    Log.d("Const.TAG", "banner load success: ${ttNativeExpressAds.size}")
                }
                if (!ttNativeExpressAds.isNullOrEmpty()) {
                    // Only the first ad in the batch is kept, and an earlier one is released. A
                    // null or empty list leaves bannerAd as it was.
                    bannerAd?.destroy()
                    bannerAd = ttNativeExpressAds[0]
                }
            }
        }

        //设置广告样式交互监听回调，该回调提供广告渲染以及广告展示到用户屏幕上的反馈函数
        expressAdInteractionListener = object : TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdClicked(view: View, type: Int) {
                Log.d("Const.TAG", "banner clicked")
            }

            override fun onAdShow(view: View, type: Int) {
                Log.d("Const.TAG", "banner show")
            }

            override fun onRenderFail(view: View, msg: String, code: Int) {
            }

            override fun onRenderSuccess(view: View, width: Float, height: Float) {
            }
        }

        //设置广告dislike回调，需要处理dislike弹窗事件，达到广告一键不喜欢关闭的目的
        dislikeInteractionCallback = object : TTAdDislike.DislikeInteractionCallback {
            override fun onCancel() {
                Log.d("Const.TAG", "banner dislike cancel")
            }

            // Only the container is emptied, and bannerAd stays stored. A later showAd call would
            // add its view back.
            override fun onSelected(position: Int, value: String?, enforce: Boolean) {
                Log.d("Const.TAG", "banner dislike closed")
                //空出该广告位，留给下一次广告
                bannerContainer?.removeAllViews()
            }

            override fun onShow() {
                Log.d("Const.TAG", "banner dislike show")
            }
        }
    }

    /**
     * 展示广告
     */
    private fun showAd() {
        // This only logs. The null-safe calls below then do nothing, so a missing ad never throws
        // here.
        if (bannerAd == null) {
            Log.i("Const.TAG", "请先加载广告或等待广告加载完毕后再调用show方法")
        }
        bannerAd?.setExpressInteractionListener(expressAdInteractionListener)
        // requireActivity throws if the fragment is detached. The delayed call is removed in
        // onDestroyView before that can happen.
        bannerAd?.setDislikeCallback(requireActivity(), dislikeInteractionCallback)
        val adView = bannerAd?.expressAdView
        // With no ad view, the container keeps whatever it showed before.
        if (adView != null) {
            //先清空当前广告容器的画面
            bannerContainer?.removeAllViews()
            //将展示的广告视图添加到广告容器中
            bannerContainer?.addView(adView)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // With a null token, every pending runnable on this handler is removed. The only one
        // posted is the delayed showAd.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * 页面销毁时，释放资源
     */
    override fun onDestroy() {
        super.onDestroy()
        // This runs when the fragment is destroyed, not when its view is. If the view is recreated
        // first, onViewCreated loads again, and the new load callback destroys the old ad before
        // storing the new one.
        bannerAd?.destroy()
    }

    companion object {
        /**
         * The page lives in MainActivity, so this opens MainActivity on it.
         */
        fun forward(context: Context) {
            val intent = Intent(context, MainActivity::class.java)
            // The page is passed as the enum's ordinal. Reordering HomePages changes the number
            // MainActivity receives.
            intent.putExtra(MainActivity.PAGE, MainActivity.HomePages.ME.ordinal)
            context.startActivity(intent)
        }
    }
}
