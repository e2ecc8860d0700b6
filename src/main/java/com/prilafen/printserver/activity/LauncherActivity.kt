/*
 * Runs the launch screen: it gates start-up on the accepted-protocol flag, asks a config endpoint
 * whether ads are on, and either goes to MainActivity or loads a splash ad first. When ads are on,
 * initAdSdk shows a still-fresh cached ad or calls loadSplashAd, which falls back to one backup
 * slot and then to the cache or home. Each shown ad starts a background preload that fills the
 * companion cache, and a per-ad timer marks that entry stale. Every path ends in forwardHome,
 * which navigates after a delay, and all cache reads and writes hold cacheAdLock.
 */
package com.prilafen.printserver.activity

import android.app.ActivityOptions
import android.content.ContentValues
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.transition.Fade
import android.util.Log
import android.view.View
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.prilafen.printserver.TTAdManager
import com.prilafen.printserver.api.ApiClient
import com.prilafen.printserver.api.ApiResponse
import com.prilafen.printserver.api.ApiService
import com.prilafen.printserver.databinding.ActivityLauncherBinding
import com.prilafen.printserver.protocol.ProtocolDialog
import com.prilafen.printserver.utils.SpUtil
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LauncherActivity : AppCompatActivity() {
    companion object {
        /**
         * Lives in the companion object, so one preloaded ad outlives this activity instance and
         * can be shown by the next launch in the same process; it is cleared when shown and when
         * any preload render fails.
         */
        var cachedSplashAd: CSJSplashAd? = null
        /**
         * Starts true so an empty cache counts as unusable; a preload success sets it false and
         * that ad's timer sets it back.
         */
        var isCacheAdExpired: Boolean = true
        /**
         * 30 × 60 × 1000 = 1,800,000 ms, the time a preloaded ad stays usable.
         */
        private const val CACHE_EXPIRE_TIME = 30 * 60 * 1000
        /**
         * Guards both companion fields; synchronized blocks in this class nest, for example the
         * load fallbacks call showCachedSplashAd while already holding it, which works because JVM
         * monitors are reentrant.
         */
        val cacheAdLock = Any()
    }

    /**
     * Set in onStop and read in onResume, so it is false on first launch and true only after the
     * screen has gone to the background.
     */
    private var forceGoHome = false
    /**
     * Counts failed primary loads in this instance; with the limit of 2 in loadSplashAd, the
     * backup slot is tried after a failure only while fewer than two retries have been counted.
     */
    private var reTryNum = 0
    private val binding: ActivityLauncherBinding by lazy {
        ActivityLauncherBinding.inflate(layoutInflater)
    }
    /**
     * Assigned only in initAdSdk; calling loadSplashAd, preloadSplashAd or preloadNextAd before
     * that throws UninitializedPropertyAccessException.
     */
    private lateinit var ttAdNative: TTAdNative
    /**
     * One queue carries the load timeout, the cache-expiry timers and the delayed navigation, all
     * run on the thread that created the activity.
     */
    val handler: Handler = Handler()
    private val handlerAd: Handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before content is added, so this and the exit fade
        // come before setContentView.
        window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)
        window.setExitTransition(Fade())
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        Log.i(ContentValues.TAG, "SDK_VERSION_CODE: 6415")
        // 加载自定义字体
        val typeface: Typeface = Typeface.createFromAsset(getAssets(), "font/qnhg.ttf")
        binding.jlmhsjTv.typeface = typeface
        binding.lxyhjyTv.typeface = typeface
        // Until the accepted flag is stored, onCreate does not call init, so no config request or
        // ad load starts from here.
        if (!SpUtil.getBooleanValue(SpUtil.HAVE_PROTOCOL_ACCEPTED, false)) {
            ProtocolDialog(this@LauncherActivity).show()
        } else {
            init()
        }
    }

    /**
     * On return from the background with the protocol accepted, the user is sent straight home
     * instead of waiting for an ad; the flag check keeps a pending protocol dialog in place.
     */
    override fun onResume() {
        // 从后台返回时直接跳转首页
        if (forceGoHome && SpUtil.getBooleanValue(SpUtil.HAVE_PROTOCOL_ACCEPTED, false)) {
            forwardHome()
        }
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
        // Any trip to the background arms the skip-to-home path in onResume.
        forceGoHome = true
    }

    /**
     * ApiClient.init runs first because adConfig reads ApiClient.retrofit right away.
     */
    fun init() {
        ApiClient.init()
        adConfig()
    }

    private fun adConfig() {
        val body: JSONObject = JSONObject()
        body.put("appCode", "yxprintserver")
        body.put("platform", ApiClient.PLATFORM)
        body.put("version", ApiClient.APP_VERSION)
        // Sends a JSON body with appCode, platform and version; the answer's data field decides
        // whether ads run.
        val requestBody = body.toString().toRequestBody("application/json".toMediaTypeOrNull())
        val apiService = ApiClient.retrofit.create(ApiService::class.java)
        apiService.adConfig(System.getProperty("printserver.adConfigUrl", "https://ads-config.example/app/apiSys/appApi/adConfigVersion"), requestBody)
            .enqueue(object : Callback<ApiResponse<Int>> {
                override fun onResponse(
                    call: Call<ApiResponse<Int>>,
                    response: Response<ApiResponse<Int>>
                ) {
                    println("ad广告 onResponse: $response")
                    if (response.isSuccessful) {
                        val result: ApiResponse<Int>? = response.body()
                        // Only data equal to 1 enables ads; a null body, a null data field, 0 or
                        // any other number stores 0 and goes home.
                        if (result?.data != null && result?.data!! == 1) {
                            Log.i(ContentValues.TAG, "ad广告 onResponse: 开启")
                            // 保存广告配置开启
                            SpUtil.putIntValue(SpUtil.AD_CONFIG_FLAG, 1)
                            initAdSdk()
                        } else {
                            Log.i(ContentValues.TAG, "ad广告 onResponse: 关闭")
                            // 保存广告配置关闭
                            SpUtil.putIntValue(SpUtil.AD_CONFIG_FLAG, 0)
                            forwardHome()
                        }
                    } else {
                        // An error status counts as no answer: ads off.
                        SpUtil.putIntValue(SpUtil.AD_CONFIG_FLAG, 0)
                        forwardHome()
                    }
                }

                // Network or parsing failure is treated like ads being off, so the launch never
                // waits on the config server.
                override fun onFailure(call: Call<ApiResponse<Int>>, t: Throwable) {
                    println("ad广告 onFailure: ${t.localizedMessage}")
                    // 保存广告配置关闭
                    SpUtil.putIntValue(SpUtil.AD_CONFIG_FLAG, 0)
                    forwardHome()
                }
            })
    }

    private fun initAdSdk() {
        TTAdManager.init(this@LauncherActivity)
        // The ad client must exist before the cache check, since both branches can end in a load
        // call that uses it.
        ttAdNative = TTAdSdk.getAdManager().createAdNative(this@LauncherActivity)

        // 检查缓存的广告是否可用
        synchronized(cacheAdLock) {
            // A cached ad is reused only when it is present and its 30-minute timer has not fired;
            // otherwise a fresh load starts.
            if (cachedSplashAd == null || isCacheAdExpired) {
                loadSplashAd()
            } else {
                Log.d("CSJAdSdk", "使用缓存的开屏广告")
                showCachedSplashAd()
            }
        }
    }

    // 使用缓存的广告展示开屏
    fun showCachedSplashAd() {
        synchronized(cacheAdLock) {
            // The ad is shown over the root view and then removed from the cache so it can never
            // be shown twice; its pending expiry timer later sees a different or null entry and
            // leaves the flag alone.
            if (cachedSplashAd != null && !isCacheAdExpired) {
                // 展示缓存的广告
                cachedSplashAd?.let { ad ->
                    ad.showSplashView(binding.getRoot())
                    ad.setSplashAdListener(splashAdListener)

                    // 显示广告标识
                    binding.adSignV.visibility = View.VISIBLE
                    // The ad-mark view is raised above the ad's view, which was just added to the
                    // same root.
                    if (binding.adSignV.parent != null) {
                        binding.adSignV.parent.bringChildToFront(binding.adSignV)
                    }

                    // 清除已使用的缓存
                    cachedSplashAd = null

                    // 开始预加载下一个开屏广告
                    preloadSplashAd()
                }
            } else {
                // 缓存不可用，重新加载广告
                loadSplashAd()
            }
        }
    }

    // 预加载开屏广告
    fun preloadSplashAd() {
        // A density of zero or less becomes 1 so the dp sizes below stay finite.
        var density = getResources().getDisplayMetrics().density
        density = if (density > 0) density else 1f
        val imgWidth = getResources().getDisplayMetrics().widthPixels
        val imgHeight = getResources().getDisplayMetrics().heightPixels
        // Pixels become dp rounded by the added 0.5; for example, 1080 px at density 3 gives 360.5
        // and 2400 px gives 800.5.
        val dp_width: Float = imgWidth / density + 0.5f
        val dp_height: Float = imgHeight / density + 0.5f

        // 根据渠道设置备用广告代码ID
        val codeIdList = if (ApiClient.PLATFORM == "huawei") {
            arrayOf("SPLASH_PRELOAD_CODE_ID_A1", "SPLASH_PRELOAD_CODE_ID_A2")
        } else {
            arrayOf("SPLASH_PRELOAD_CODE_ID_B1", "SPLASH_PRELOAD_CODE_ID_B2")
        }

        // 从列表中随机选择一个ID
        val randomIndex = (0 until codeIdList.size).random()
        // The list has two entries, so the start index is 0 or 1; only a start at 0 leaves a later
        // ID for preloadNextAd.
        val codeId = codeIdList[randomIndex]

        val adSlot: AdSlot = AdSlot.Builder()
            .setCodeId(codeId)
            .setExpressViewAcceptedSize(dp_width, dp_height)
            .setImageAcceptedSize(imgWidth, imgHeight)
            .build()

        // The final 5000 is the same value loadSplashAd uses for its own timeout timer.
        ttAdNative.loadSplashAd(adSlot, object : TTAdNative.CSJSplashAdListener {
            override fun onSplashLoadSuccess(ad: CSJSplashAd?) {
                Log.d("CSJAdSdk", "预加载开屏广告成功，广告位ID: $codeId")
                synchronized(cacheAdLock) {
                    // A new ad replaces any earlier cached one, and the 30-minute timer below then
                    // marks the cache stale. Each success posts its own timer, which expires only
                    // the ad it was posted for.
                    cachedSplashAd = ad
                    isCacheAdExpired = false
                    // 设置缓存过期定时器
                    handler.postDelayed({
                        synchronized(cacheAdLock) {
                            // The identity check makes a timer expire only the ad it was posted
                            // for; if a newer ad has replaced it, or it was shown and cleared, the
                            // newer state is kept.
                            if (cachedSplashAd === ad) isCacheAdExpired = true
                            Log.d("CSJAdSdk", "缓存的开屏广告已过期")
                        }
                    }, CACHE_EXPIRE_TIME.toLong())
                }
            }

            override fun onSplashLoadFail(csjAdError: CSJAdError?) {
                Log.e(
                    "CSJAdSdk",
                    "预加载开屏广告失败. code = " + csjAdError?.code + ", msg = " + csjAdError?.msg + ", 广告位ID: " + codeId
                )
                // 如果有更多备用ID可用，尝试下一个广告位
                if (randomIndex < codeIdList.size - 1) {
                    // Trace: a failure at index 0 moves to index 1; a failure at index 1 (size −
                    // 1) stops, leaving the cache as it was.
                    preloadNextAd(
                        codeIdList,
                        randomIndex + 1,
                        dp_width,
                        dp_height,
                        imgWidth,
                        imgHeight
                    )
                }
            }

            override fun onSplashRenderSuccess(ad: CSJSplashAd?) {
                Log.d("CSJAdSdk", "预加载开屏广告渲染成功，广告位ID: " + codeId)
            }

            override fun onSplashRenderFail(ad: CSJSplashAd?, csjAdError: CSJAdError?) {
                Log.e(
                    "CSJAdSdk",
                    "预加载开屏广告渲染失败. code = " + csjAdError?.code + ", msg = " + csjAdError?.msg + ", 广告位ID: " + codeId
                )
                synchronized(cacheAdLock) {
                    // A render failure drops whatever ad is cached, not only the one from this
                    // request, and marks the cache expired.
                    cachedSplashAd = null
                    isCacheAdExpired = true
                }
                // 如果有更多备用ID可用，尝试下一个广告位
                if (randomIndex < codeIdList.size - 1) {
                    preloadNextAd(
                        codeIdList,
                        randomIndex + 1,
                        dp_width,
                        dp_height,
                        imgWidth,
                        imgHeight
                    )
                }
            }
        }, 5000)
    }

    // 预加载下一个备用广告
    fun preloadNextAd(
        codeIdList: Array<String>,
        index: Int,
        dp_width: Float,
        dp_height: Float,
        imgWidth: Int,
        imgHeight: Int
    ) {
        // index must be within codeIdList; callers pass it only after checking that index − 1 is
        // below size − 1.
        val codeId = codeIdList[index]
        val adSlot: AdSlot = AdSlot.Builder()
            .setCodeId(codeId)
            .setExpressViewAcceptedSize(dp_width, dp_height)
            .setImageAcceptedSize(imgWidth, imgHeight)
            .build()

        ttAdNative.loadSplashAd(adSlot, object : TTAdNative.CSJSplashAdListener {
            override fun onSplashLoadSuccess(ad: CSJSplashAd?) {
                Log.d("CSJAdSdk", "备选预加载开屏广告成功，广告位ID: $codeId")
                synchronized(cacheAdLock) {
                    cachedSplashAd = ad
                    isCacheAdExpired = false
                    // 设置缓存过期定时器
                    handler.postDelayed({
                        synchronized(cacheAdLock) {
                            if (cachedSplashAd === ad) isCacheAdExpired = true
                            Log.d("CSJAdSdk", "缓存的开屏广告已过期")
                        }
                    }, CACHE_EXPIRE_TIME.toLong())
                }
            }

            override fun onSplashLoadFail(csjAdError: CSJAdError?) {
                Log.e(
                    "CSJAdSdk",
                    "备选预加载开屏广告失败. code = " + csjAdError?.code + ", msg = " + csjAdError?.msg + ", 广告位ID: " + codeId
                )
                // Each failure moves one step along the list, so the chain ends at the last ID
                // with at most size − index further requests.
                if (index < codeIdList.size - 1) {
                    preloadNextAd(
                        codeIdList,
                        index + 1,
                        dp_width,
                        dp_height,
                        imgWidth,
                        imgHeight
                    )
                }
            }

            override fun onSplashRenderSuccess(ad: CSJSplashAd?) {
                Log.d("CSJAdSdk", "备选预加载开屏广告渲染成功，广告位ID: " + codeId)
            }

            override fun onSplashRenderFail(ad: CSJSplashAd?, csjAdError: CSJAdError?) {
                Log.e(
                    "CSJAdSdk",
                    "备选预加载开屏广告渲染失败. code = " + csjAdError?.code + ", msg = " + csjAdError?.msg + ", 广告位ID: " + codeId
                )
                synchronized(cacheAdLock) {
                    cachedSplashAd = null
                    isCacheAdExpired = true
                }
                if (index < codeIdList.size - 1) {
                    preloadNextAd(
                        codeIdList,
                        index + 1,
                        dp_width,
                        dp_height,
                        imgWidth,
                        imgHeight
                    )
                }
            }
        }, 5000)
    }

    private fun loadSplashAd() {
        var density = getResources().getDisplayMetrics().density
        density = if (density > 0) density else 1f
        val imgWidth = getResources().getDisplayMetrics().widthPixels
        val imgHeight = getResources().getDisplayMetrics().heightPixels
        val dp_width: Float = imgWidth / density + 0.5f
        val dp_height: Float = imgHeight / density + 0.5f

        // 根据渠道设置广告代码ID
        val codeId = if (ApiClient.PLATFORM == "huawei") {
            "SPLASH_CODE_ID_A"
        } else {
            "SPLASH_CODE_ID_B"
        }

        // 设置广告加载超时时间
        val timeoutRunnable = Runnable {
            Log.e("CSJAdSdk", "广告加载超时，准备跳转")
            synchronized(cacheAdLock) {
                if (cachedSplashAd != null && !isCacheAdExpired) {
                    showCachedSplashAd()
                } else {
                    forwardHome()
                }
            }
        }
        // If no load callback cancels this within 5000 ms, the timer shows a fresh cached ad or
        // goes home, so the screen cannot hang on a silent SDK.
        handler.postDelayed(timeoutRunnable, 5000) // 与广告请求超时时间保持一致

        // Step2.2：创建AdSlot对象
        val adSlot: AdSlot = AdSlot.Builder()
            .setCodeId(codeId)
            .setExpressViewAcceptedSize(
                dp_width,
                dp_height
            ) //期望个性化模板广告view的size,单位dp 请输入像素密度 如果不是个性化模板广告,请忽略此参数
            .setImageAcceptedSize(imgWidth, imgHeight)
            .build()

        // Step2.3：请求广告，调用开屏广告异步请求接口，对请求回来的广告做process(处理)
        ttAdNative.loadSplashAd(adSlot, object : TTAdNative.CSJSplashAdListener {
            // Loading success only cancels the timer; the ad is shown later, in
            // onSplashRenderSuccess, once it has rendered.
            override fun onSplashLoadSuccess(ad: CSJSplashAd?) {
                Log.d("CSJAdSdk", "splash load success.")
                // 移除超时回调，因为广告已成功加载
                handler.removeCallbacks(timeoutRunnable)
            }

            override fun onSplashLoadFail(csjAdError: CSJAdError?) {
                Log.e(
                    "CSJAdSdk",
                    "splash load fail. code = " + csjAdError?.code + ", msg = " + csjAdError?.msg + '.'
                )
                // 移除超时回调，因为广告已加载完成（虽然是失败）
                handler.removeCallbacks(timeoutRunnable)
                // reTryNum starts at 0, so the first failure raises it to 1 and tries the backup
                // slot; the branch below runs once two retries have been counted.
                if (reTryNum < 2) {
                    Log.d("CSJAdSdk", "重试加载广告，当前重试次数: " + (reTryNum + 1))
                    reTryNum++
                    // 这里进行第一次备用广告加载
                    loadSplashAdWithBackupCodeId()
                } else {
                    // Out of retries: a still-fresh preloaded ad is shown if there is one,
                    // otherwise navigation is scheduled.
                    synchronized(cacheAdLock) {
                        if (cachedSplashAd != null && !isCacheAdExpired) {
                            showCachedSplashAd()
                        } else {
                            forwardHome()
                        }
                    }
                }
            }

            override fun onSplashRenderSuccess(ad: CSJSplashAd?) {
                Log.d("CSJAdSdk", "splash render success.")
                // 移除超时回调，因为广告已成功渲染
                handler.removeCallbacks(timeoutRunnable)
                // A null ad is handled like a failure, falling back to the cache or home.
                if (ad == null) {
                    synchronized(cacheAdLock) {
                        if (cachedSplashAd != null && !isCacheAdExpired) {
                            showCachedSplashAd()
                        } else {
                            forwardHome()
                        }
                    }
                    return
                }
                // The splash view is attached to the root, and the shared listener sends the user
                // home once the ad closes.
                ad.showSplashView(binding.getRoot())
                ad.setSplashAdListener(splashAdListener)
                binding.adSignV.visibility = View.VISIBLE
                if (binding.adSignV.parent != null) {
                    binding.adSignV.parent.bringChildToFront(binding.adSignV)
                }

                // 开始预加载下一个开屏广告
                preloadSplashAd()
            }

            // Render failure gets no retry, unlike a load failure; it goes straight to the cache
            // or home.
            override fun onSplashRenderFail(ad: CSJSplashAd?, csjAdError: CSJAdError?) {
                Log.e(
                    "CSJAdSdk",
                    "splash render fail. code = " + csjAdError?.code + ", msg = " + csjAdError?.msg + '.'
                )
                // 移除超时回调，因为广告已失败
                handler.removeCallbacks(timeoutRunnable)
                synchronized(cacheAdLock) {
                    if (cachedSplashAd != null && !isCacheAdExpired) {
                        showCachedSplashAd()
                    } else {
                        forwardHome()
                    }
                }
            }
        }, 5000)
    }

    // 第一次备用广告加载
    private fun loadSplashAdWithBackupCodeId() {
        // This backup request posts no timeout timer, so only its callbacks move the screen on.
        var density = getResources().getDisplayMetrics().density
        density = if (density > 0) density else 1f
        val imgWidth = getResources().getDisplayMetrics().widthPixels
        val imgHeight = getResources().getDisplayMetrics().heightPixels
        val dp_width: Float = imgWidth / density + 0.5f
        val dp_height: Float = imgHeight / density + 0.5f

        // 设置广告位ID
        val backupCodeId = "SPLASH_BACKUP_CODE_ID" // 备用广告位ID

        // Step2.2：创建AdSlot对象
        val adSlot: AdSlot = AdSlot.Builder()
            .setCodeId(backupCodeId)
            .setExpressViewAcceptedSize(dp_width, dp_height)
            .setImageAcceptedSize(imgWidth, imgHeight)
            .build()

        // Step2.3：请求备用广告
        ttAdNative.loadSplashAd(adSlot, object : TTAdNative.CSJSplashAdListener {
            // Logging only here; showing waits for the render callback, as in loadSplashAd.
            override fun onSplashLoadSuccess(ad: CSJSplashAd?) {
                Log.d("CSJAdSdk", "第三备用广告位加载成功，广告位ID: " + backupCodeId)
            }

            override fun onSplashLoadFail(csjAdError: CSJAdError?) {
                Log.e(
                    "CSJAdSdk",
                    "第三备用广告位加载失败. code = " + csjAdError?.code + ", msg = " + csjAdError?.msg + "，广告位ID: " + backupCodeId
                )

                // 展示缓存的广告或跳转首页
                synchronized(cacheAdLock) {
                    if (cachedSplashAd != null && !isCacheAdExpired) {
                        showCachedSplashAd()
                    } else {
                        forwardHome()
                    }
                }
            }

            override fun onSplashRenderSuccess(ad: CSJSplashAd?) {
                Log.d("CSJAdSdk", "第三备用广告位渲染成功，广告位ID: " + backupCodeId)
                // Same null guard and show-then-preload sequence as the primary path, using the
                // same splashAdListener.
                if (ad == null) {
                    synchronized(cacheAdLock) {
                        if (cachedSplashAd != null && !isCacheAdExpired) {
                            showCachedSplashAd()
                        } else {
                            forwardHome()
                        }
                    }
                    return
                }
                ad.showSplashView(binding.getRoot())
                ad.setSplashAdListener(splashAdListener)
                binding.adSignV.visibility = View.VISIBLE
                if (binding.adSignV.parent != null) {
                    binding.adSignV.parent.bringChildToFront(binding.adSignV)
                }

                // 开始预加载下一个开屏广告
                preloadSplashAd()
            }

            override fun onSplashRenderFail(ad: CSJSplashAd?, csjAdError: CSJAdError?) {
                Log.e(
                    "CSJAdSdk",
                    "第三备用广告位渲染失败. code = " + csjAdError?.code + ", msg = " + csjAdError?.msg + "，广告位ID:" + backupCodeId
                )
                // 展示缓存的广告或跳转首页
                synchronized(cacheAdLock) {
                    if (cachedSplashAd != null && !isCacheAdExpired) {
                        showCachedSplashAd()
                    } else {
                        forwardHome()
                    }
                }
            }
        }, 5000)
    }

    fun forwardHome() {
        // Navigation runs 2000 ms after the call, on the main-thread handler, once: a run after the
        // first, or after the user has left, finds the activity finishing and does nothing.
        handler.postDelayed(object : Runnable {
            override fun run() {
                if (isFinishing) return
                // Removing all views detaches any splash view before the next screen starts.
                binding.getRoot().removeAllViews()
                val intent = Intent(this@LauncherActivity, MainActivity::class.java)
                // Passing 0 for both enter and exit animations on the options bundle makes the
                // switch to MainActivity unanimated.
                startActivity(
                    intent, ActivityOptions.makeCustomAnimation(
                        this@LauncherActivity,
                        0, 0
                    ).toBundle()
                )
                // Finishing sets isFinishing, which makes every later run of this runnable return
                // early.
                finish()
            }
        }, 2000)
    }

    /**
     * Shared by every shown ad, whether fresh, backup or cached; only closing moves the flow on.
     */
    private val splashAdListener = object : CSJSplashAd.SplashAdListener {
        override fun onSplashAdShow(ad: CSJSplashAd) {
            Log.d("CSJAdSdk", "splash ad show.")
        }

        override fun onSplashAdClick(ad: CSJSplashAd) {
            Log.d("CSJAdSdk", "splash ad click.")
        }

        // Navigation follows the usual 2000 ms delay in forwardHome, even after the user closes
        // the ad.
        override fun onSplashAdClose(ad: CSJSplashAd, closeType: Int) {
            Log.d("CSJAdSdk", "splash ad close.")
            forwardHome()
        }
    }
}
