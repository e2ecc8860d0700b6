/*
 * Runs the app's ad flows under Robolectric: the launcher's splash and config handling, the
 * reward-video unlock in PreviewActivity, the Me page banner, and the request payload. Each launch
 * points the app at a local AdConfigServer through the printserver.adConfigUrl system property.
 * The tests then advance the main looper by hand and check started activities, dialogs, toasts and
 * SpUtil values. Static state that outlives a test is reset before and after every test: the SDK's
 * config field, the NO_FILL set and LauncherActivity's splash cache.
 */
package com.prilafen.printserver

import android.app.Activity
import android.os.Looper.getMainLooper
import android.print.PrintJobInfo
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.api.plugin.c.b
import com.google.android.material.tabs.TabLayout
import com.prilafen.printserver.activity.LauncherActivity
import com.prilafen.printserver.activity.MainActivity
import com.prilafen.printserver.activity.PreviewActivity
import com.prilafen.printserver.dialog.AdDialog
import com.prilafen.printserver.stubs.AdConfigServer
import com.prilafen.printserver.utils.DateUtils
import com.prilafen.printserver.utils.SpUtil
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    /**
     * Every server from serve() is recorded here, so tearDown stops it even when a test fails
     * partway.
     */
    private val servers = mutableListOf<AdConfigServer>()
    /**
     * This holds the controller of the latest launch, so a test can drive that activity's
     * lifecycle.
     */
    private lateinit var launched: ActivityController<LauncherActivity>
    /**
     * A getter, so each use takes the main looper's shadow afresh.
     */
    private val looper get() = shadowOf(getMainLooper())
    /**
     * Rebuilt on each read from DateUtils.getDateYMD(), so it always names today's key.
     */
    private val lookFlag get() = "AD_LOOK_FLAG_" + DateUtils.getDateYMD()

    @Before
    fun setUp() {
        resetAds()
        // Every test starts with the protocol already accepted.
        SpUtil.putBooleanValue(SpUtil.HAVE_PROTOCOL_ACCEPTED, true)
    }

    @After
    fun tearDown() {
        servers.forEach { it.stop() }
        // The property is cleared so no later test reaches a server that has been stopped.
        System.clearProperty("printserver.adConfigUrl")
        resetAds()
    }

    /** The SDK and the splash cache outlive a test: stop the one, empty the other. */
    private fun resetAds() {
        // Setting TTAdSdk's static config field to null puts the SDK back into the state these
        // tests treat as not started.
        TTAdSdk::class.java.getDeclaredField("config").apply { isAccessible = true }.set(null, null)
        TTAdNative.NO_FILL.clear()
        LauncherActivity.cachedSplashAd = null
        LauncherActivity.isCacheAdExpired = true
    }

    @Test
    fun noAnswerOrAdsOffOpensMainAfterTwoSeconds() {
        // A server started and stopped at once leaves a URL whose port refuses connections.
        val closedPort = AdConfigServer.start(1).apply { stop() }.url()
        // A config server that answers with an error status counts as no answer.
        for (url in listOf(closedPort, serve(0), serve(1) + "/gone")) {
            // All three URLs (refused port, ad switch 0, error status) must store flag 0 and open
            // MainActivity two seconds later.
            assertOpensMainAfterTwoSeconds(launch(url, 0))
        }
    }

    @Test
    fun adsOnShowsSplashWithAdSignAndItsCloseOpensMain() {
        val launcher = launch(serve(1), 1)
        // Clicking the splash ad's view closes it. Main must follow two seconds after that.
        assertSplashShown(launcher).performClick()
        assertOpensMainAfterTwoSeconds(launcher)

        // An answer that comes after the launcher is on screen shows the ad preloaded above.
        val late = launch(serve(1, delayMillis = 800), 1)
        assertSplashShown(late).performClick()
        assertOpensMainAfterTwoSeconds(late)
    }

    @Test
    fun watchingTheRewardVideoUnlocksPrinting() {
        TTAdManager.init(RuntimeEnvironment.getApplication())
        // The test expects three stored prints to be enough for the print button to show the ad
        // dialog.
        val preview = openPreview(printCount = 3)
        val dialog = clickPrint(preview) as AdDialog
        dialog.findViewById<View>(R.id.accept_btn)!!.performClick()
        looper.idle()
        assertFalse(dialog.isShowing)
        // After the reward, the print count drops to 0 and today's flag is 1.
        assertEquals(0, SpUtil.getIntValue(SpUtil.PRINT_COUNT))
        assertEquals(1, SpUtil.getIntValue(lookFlag))
        assertEquals("已解锁所有打印权限和模板使用权限", ShadowToast.getTextOfLatestToast())

        // The latest dialog is still the old one, so this second click printed straight away
        // without showing a new dialog.
        assertSame(dialog, clickPrint(preview))
        val button = preview.findViewById<TextView>(R.id.print_bt)
        assertEquals("请等待", button.text)
        // Let the print end here, so its last poll counts no print in a later test.
        idleUntil("print did not end") { button.text == "打印" }
    }

    @Test
    fun rewardThatNeverLoadsFailsAfterFiveSeconds() {
        // The SDK is not started, so the reward load reports an error and no ad arrives.
        val dialog = clickPrint(openPreview(printCount = 3))
        // The SDK is not initialised here, so no reward arrives.
        dialog.findViewById<View>(R.id.accept_btn)!!.performClick()
        // At 4.9 s the progress bar still shows and there is no toast. Another 200 ms, 5.1 s in
        // total, crosses five seconds and the failure toast appears.
        looper.idleFor(Duration.ofMillis(4900))
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.progressBar)!!.visibility)
        assertNull(ShadowToast.getTextOfLatestToast())
        looper.idleFor(Duration.ofMillis(200))
        assertEquals("解锁失败，请重新解锁", ShadowToast.getTextOfLatestToast())
        assertEquals(0, SpUtil.getIntValue(lookFlag))
        // A failed unlock leaves both the look flag and the print count untouched.
        assertEquals(3, SpUtil.getIntValue(SpUtil.PRINT_COUNT))
    }

    @Test
    fun mePageShowsBannerOnceSdkStarted() {
        TTAdManager.init(RuntimeEnvironment.getApplication())
        val container = openMePage()
        // The container must hold exactly one child: a TextView reading "广告".
        assertEquals(1, container.childCount)
        assertEquals("广告", (container.getChildAt(0) as TextView).text)

        // Left before its banner is shown, the page does nothing more.
        val left = Robolectric.buildActivity(MainActivity::class.java).setup()
        left.get().findViewById<TabLayout>(R.id.navigator_tl).getTabAt(1)!!.select()
        looper.idle()
        // The page is destroyed before its two-second banner delay. The test passes as long as the
        // following idle throws nothing.
        left.pause().stop().destroy()
        looper.idleFor(Duration.ofSeconds(2))
    }

    @Test
    fun payloadDecryptsBackToJson() {
        val json = JSONObject().put("appCode", "yxprintserver").put("platform", "xiaomi")
        // cypher must be 3. The message must be "3" followed by 48 hex characters and then the
        // rest.
        val payload = b.a(json)
        assertEquals(3, payload.getInt("cypher"))
        val message = payload.getString("message")
        assertTrue(Regex("3[0-9a-f]{48}.+").matches(message))
        // Characters 1–32 form the key, with their two 16-character halves swapped. That gives 32
        // ASCII bytes, an AES-256 key. Characters 33–48 are the IV, and the remainder is Base64
        // ciphertext that must decrypt to the same JSON text.
        val key = message.substring(1, 33)
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(
            Cipher.DECRYPT_MODE,
            SecretKeySpec((key.substring(16) + key.substring(0, 16)).toByteArray(), "AES"),
            IvParameterSpec(message.substring(33, 49).toByteArray())
        )
        val plain = cipher.doFinal(Base64.decode(message.substring(49), Base64.NO_WRAP))
        assertEquals(json.toString(), String(plain))
    }

    @Test
    fun dataNullOrOtherThanOneIsAdsOff() {
        for (data in listOf(null, 2)) {
            // A null ad switch and a value of 2 must both be stored as flag 0.
            assertOpensMainAfterTwoSeconds(launch(serve(data), 0))
        }
    }

    @Test
    fun splashFallsBackToBackupSlotThenToPreloadedAdThenHome() {
        // Even with this slot in NO_FILL, the splash is still expected to show.
        TTAdNative.NO_FILL += "SPLASH_CODE_ID_B"
        val launcher = launch(serve(1), 1)
        assertSplashShown(launcher)
        // Untouched, the ad closes itself after its count-down.
        looper.idleFor(Duration.ofSeconds(3))
        assertOpensMainAfterTwoSeconds(launcher)

        // The ad preloaded after that one is shown on the next start, and another is preloaded.
        TTAdNative.NO_FILL += "SPLASH_BACKUP_CODE_ID"
        // This keeps the ad cached by the first launch, so the next launch can be checked for
        // replacing it with a different object.
        val preloaded = LauncherActivity.cachedSplashAd!!
        val next = launch(serve(1), 1)
        assertSplashShown(next).performClick()
        assertNotSame(preloaded, LauncherActivity.cachedSplashAd!!)
        assertOpensMainAfterTwoSeconds(next)

        // With both slots unfilled and the cache empty, the ad sign stays GONE and Main still
        // opens after two seconds.
        LauncherActivity.cachedSplashAd = null
        val noAd = launch(serve(1), 1)
        assertEquals(View.GONE, noAd.findViewById<View>(R.id.ad_sign_v).visibility)
        assertOpensMainAfterTwoSeconds(noAd)
    }

    @Test
    fun returningDuringTheSplashOpensMainOnce() {
        val launcher = launch(serve(1), 1)
        // Leaving and returning while the splash shows must not start Main a second time. The
        // extra two seconds below confirm that no further activity starts.
        launched.pause().stop().restart().resume()
        assertSplashShown(launcher).performClick()
        assertOpensMainAfterTwoSeconds(launcher)
        looper.idleFor(Duration.ofSeconds(2))
        assertNull(shadowOf(launcher).nextStartedActivity)
    }

    @Test
    fun unlockLastsUntilTheSixthPrintAndClosingUnlocksNothing() {
        TTAdManager.init(RuntimeEnvironment.getApplication())
        val preview = openPreview(printCount = 0, look = 1)
        // With the flag at 1, five completed prints keep it; the sixth clears it to 0.
        repeat(5) { preview.printStatus(PrintJobInfo.STATE_COMPLETED) }
        assertEquals(1, SpUtil.getIntValue(lookFlag))
        preview.printStatus(PrintJobInfo.STATE_COMPLETED)
        assertEquals(0, SpUtil.getIntValue(lookFlag))

        // Closed while the ad still loads, the dialog neither shows it nor reports a failure.
        preview.findViewById<View>(R.id.print_bt).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.accept_btn)!!.performClick()
        // Closing during the load is checked over 6 s, past the five-second limit, so a late
        // failure toast would show here.
        dialog.findViewById<View>(R.id.ad_close_iv)!!.performClick()
        looper.idleFor(Duration.ofSeconds(6))
        assertFalse(dialog.isShowing)
        assertEquals(0, SpUtil.getIntValue(lookFlag))
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun mePageHasNoBannerBeforeSdkStarts() {
        // Without TTAdManager.init, the container stays empty.
        assertEquals(0, openMePage().childCount)
    }

    @Test
    fun nothingToEncryptPassesThrough() {
        // A null JSONObject is expected to give an empty object, and an empty string to stay
        // empty.
        assertEquals(0, b.a(null as JSONObject?).length())
        assertEquals("", b.a(""))
    }

    /**
     * adSwitch may be null, to test an answer whose data is null.
     */
    private fun serve(adSwitch: Int?, delayMillis: Long = 0): String =
        AdConfigServer.start(adSwitch, delayMillis).also { servers += it }.url()

    /** Starts LauncherActivity against [url] and waits (bounded) for the answer to be stored. */
    private fun launch(url: String, expectedFlag: Int): LauncherActivity {
        System.setProperty("printserver.adConfigUrl", url)
        // -1 marks "no answer yet", so idleUntil can tell when the app has stored the config.
        SpUtil.putIntValue(SpUtil.AD_CONFIG_FLAG, -1)
        launched = Robolectric.buildActivity(LauncherActivity::class.java).setup()
        val launcher = launched.get()
        // The answer is handled on the main looper: keep it running until the answer is stored.
        idleUntil("no ad config answer") { SpUtil.getIntValue(SpUtil.AD_CONFIG_FLAG) != -1 }
        assertEquals(expectedFlag, SpUtil.getIntValue(SpUtil.AD_CONFIG_FLAG))
        return launcher
    }

    /** Runs the main looper every 20 ms until done() holds; fails with failure after 10 s. */
    private fun idleUntil(failure: String, done: () -> Boolean) {
        // The limit is 10 s of real time. The sleep gives the server thread wall-clock time to
        // answer, since idling the looper does not advance it.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue(failure, System.currentTimeMillis() < end)
            Thread.sleep(20)
            looper.idle()
        }
    }

    private fun assertOpensMainAfterTwoSeconds(launcher: LauncherActivity) {
        // After 1900 ms nothing may have started; by 2000 ms MainActivity must have. So the start
        // falls in that last 100 ms window.
        looper.idleFor(Duration.ofMillis(1900))
        assertNull(shadowOf(launcher).nextStartedActivity)
        looper.idleFor(Duration.ofMillis(100))
        assertEquals(MainActivity::class.java.name, shadowOf(launcher).nextStartedActivity.component?.className)
        assertTrue(launcher.isFinishing)
    }

    /** The splash ad is in the root with the ad sign in front of it; returns the ad's view. */
    private fun assertSplashShown(launcher: LauncherActivity): TextView {
        val sign = launcher.findViewById<View>(R.id.ad_sign_v)
        val root = sign.parent as ViewGroup
        assertEquals(View.VISIBLE, sign.visibility)
        // The sign must be its parent's last child, drawn on top, with the ad's TextView directly
        // below it.
        assertSame(sign, root.getChildAt(root.childCount - 1))
        return (root.getChildAt(root.childCount - 2) as TextView).also { assertEquals("开屏广告", it.text) }
    }

    private fun openPreview(printCount: Int, look: Int = 0): PreviewActivity {
        SpUtil.putIntValue(SpUtil.AD_CONFIG_FLAG, 1)
        SpUtil.putIntValue(lookFlag, look)
        SpUtil.putIntValue(SpUtil.PRINT_COUNT, printCount)
        // A plain activity calls forward(), and its captured intent starts PreviewActivity with
        // the extras that forward() set.
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        PreviewActivity.forward(from, 1)
        val intent = shadowOf(from).nextStartedActivity
        return Robolectric.buildActivity(PreviewActivity::class.java, intent).setup().get()
    }

    private fun clickPrint(preview: PreviewActivity): android.app.Dialog {
        // The latest dialog is returned even when this click showed none, so callers can compare
        // it with an earlier one.
        preview.findViewById<View>(R.id.print_bt).performClick()
        looper.idle()
        return ShadowDialog.getLatestDialog()
    }

    private fun openMePage(): FrameLayout {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Tab index 1 is the tab these tests use to reach the banner container.
        main.findViewById<TabLayout>(R.id.navigator_tl).getTabAt(1)!!.select()
        looper.idle()
        // MeFragment shows the loaded banner 2 s after its view is made.
        looper.idleFor(Duration.ofSeconds(2))
        return main.findViewById(R.id.banner_container)
    }
}
