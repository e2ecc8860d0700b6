/*
 * Walks the app's non-print screens under Robolectric: the consent dialog and launcher hand-off,
 * the main tabs, the home sections, the template library, search, the Me page, feedback, help and
 * the legal texts. Each test starts a screen through start, which builds it and idles the looper
 * so lists are laid out. It then clicks views and reads the Intents the application recorded,
 * through next and assertOpened. @Before resets the consent flag and points the ad config request
 * at a closed local port. That makes the launcher's config request fail, so awaitMain can wait for
 * the hand-off to MainActivity. The last test checks the type and template enums the lists are
 * built from.
 */
package com.prilafen.printserver

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.prilafen.printserver.activity.DocumentPrintResultActivity
import com.prilafen.printserver.activity.FeedbackActivity
import com.prilafen.printserver.activity.HelpActivity
import com.prilafen.printserver.activity.ImgPrintResultActivity
import com.prilafen.printserver.activity.LauncherActivity
import com.prilafen.printserver.activity.MainActivity
import com.prilafen.printserver.activity.PreviewActivity
import com.prilafen.printserver.activity.PrintTemplateActivity
import com.prilafen.printserver.activity.SearchActivity
import com.prilafen.printserver.adapter.ItemViewAdapter
import com.prilafen.printserver.adapter.ItemViewDetailAdapter
import com.prilafen.printserver.enums.ItemTypesEnum
import com.prilafen.printserver.enums.ItemViewEnum
import com.prilafen.printserver.fragment.MeFragment
import com.prilafen.printserver.protocol.ProtocolActivity
import com.prilafen.printserver.utils.SpUtil
import java.net.ServerSocket
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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

@RunWith(RobolectricTestRunner::class)
class ScreensTest {

    @Before
    fun freshStart() {
        // SpUtil keeps the preferences of the first test's App for the whole run: reset the flag.
        SpUtil.putBooleanValue(SpUtil.HAVE_PROTOCOL_ACCEPTED, false)
        // Nothing answers there, so the config request fails at once on this machine.
        val port = ServerSocket(0).use { it.localPort }
        System.setProperty("printserver.adConfigUrl", "http://127.0.0.1:$port/app/apiSys/appApi/adConfigVersion")
    }

    /**
     * Takes the next recorded Intent from the queue, or null if none is left, which is how "opened
     * nothing" is asserted.
     */
    private fun next(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    private fun assertOpened(activity: Class<*>): Intent {
        val intent = next()!!
        assertEquals(activity.name, intent.component!!.className)
        return intent
    }

    private fun <T : Activity> start(activity: Class<T>, intent: Intent? = null): T {
        // A null Intent builds the activity with a default one; setup takes it through create,
        // start and resume.
        val started = Robolectric.buildActivity(activity, intent).setup().get()
        idle()
        return started
    }

    /** Runs what is due, and the next frames (layout of lists and pages). */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /** The launcher goes on to MainActivity once the config request has failed (2 s later). */
    private fun awaitMain() {
        val end = System.currentTimeMillis() + 10_000
        var intent: Intent? = null
        // Each turn lets real time pass and moves the looper 500 ms ahead, so the 2 s delay is
        // covered in about four turns after the failure; the wall-clock limit is 10 s.
        while (intent == null && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            intent = next()
        }
        // The safe calls make a timeout fail the assertion with a null instead of an NPE.
        assertEquals(MainActivity::class.java.name, intent?.component?.className)
    }

    /**
     * requireViewById throws if the id is missing, so a layout change fails loudly.
     */
    private fun click(activity: Activity, id: Int) = activity.requireViewById<View>(id).performClick()

    /** The laid-out view of item [position]. */
    private fun item(list: RecyclerView, position: Int): View = list.findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun firstStartAsksForConsent() {
        val refused = start(LauncherActivity::class.java)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val content = dialog.requireViewById<TextView>(R.id.content_tv)
        val text = content.text as Spanned
        // Sorted by start position so the order follows the text: the agreement first, then the
        // privacy policy.
        val links = text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy { text.getSpanStart(it) }
        assertEquals(listOf("《用户协议》", "《隐私政策》"),
            links.map { text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString() })
        links.forEachIndexed { i, link ->
            link.onClick(content)
            // Link i opens ProtocolActivity with type i+1: 1 for the agreement, 2 for the privacy
            // policy.
            assertEquals(i + 1, assertOpened(ProtocolActivity::class.java).getIntExtra(ProtocolActivity.PROTOCOL_TYPE, 0))
        }
        dialog.requireViewById<View>(R.id.refuse_btn).performClick()
        assertTrue(refused.isFinishing)
        // Refusing finishes the launcher and stores no consent.
        assertFalse(SpUtil.getBooleanValue(SpUtil.HAVE_PROTOCOL_ACCEPTED))

        // Nothing was stored, so a new launcher asks again.
        start(LauncherActivity::class.java)
        val second = ShadowDialog.getLatestDialog()
        second.requireViewById<View>(R.id.accept_btn).performClick()
        assertTrue(SpUtil.getBooleanValue(SpUtil.HAVE_PROTOCOL_ACCEPTED))
        // Accepting stores the flag and closes the dialog before the hand-off.
        assertFalse(second.isShowing)
        awaitMain()
    }

    @Test
    fun laterStartsSkipTheConsentDialog() {
        SpUtil.putBooleanValue(SpUtil.HAVE_PROTOCOL_ACCEPTED, true)
        start(LauncherActivity::class.java)
        // With consent already stored, no dialog is created at all.
        assertNull(ShadowDialog.getLatestDialog())
        awaitMain()
    }

    @Test
    fun mainHasPrintAndMeTabs() {
        val main = start(MainActivity::class.java)
        val tabs = main.requireViewById<TabLayout>(R.id.navigator_tl)
        assertEquals(2, tabs.tabCount)
        listOf("打印" to R.drawable.ic_print, "我的" to R.drawable.ic_me_tab).forEachIndexed { i, (title, icon) ->
            val tab = tabs.getTabAt(i)!!.customView!!
            assertEquals(title, tab.requireViewById<TextView>(R.id.title_tv).text.toString())
            // createdFromResId gives the drawable resource the icon was loaded from.
            assertEquals(icon, shadowOf(tab.requireViewById<ImageView>(R.id.img_iv).drawable).createdFromResId)
        }
    }

    @Test
    fun homeShowsSectionsAndOpensEntries() {
        val main = start(MainActivity::class.java)
        val banner = main.requireViewById<com.youth.banner.Banner<*, *>>(R.id.home_banner)
        // Compares each slide's data, a drawable id, across realCount slides.
        assertEquals(listOf(R.drawable.banner, R.drawable.banner1, R.drawable.banner2),
            (0 until banner.realCount).map { banner.adapter.getData(it) })

        // Only the types with homeFlag get a section: its title over its templates.
        val types = main.requireViewById<RecyclerView>(R.id.type_rv)
        // start already idled, so every section has a view holder that item can read.
        val sections = (0 until types.adapter!!.itemCount).map { item(types, it) }
        assertEquals(listOf("习惯养成", "姓名牌"), sections.map { it.requireViewById<TextView>(R.id.type_title_tv).text.toString() })
        // 3 and 12, the same counts the first two types have at 560.
        assertEquals(listOf(3, 12), sections.map { it.requireViewById<RecyclerView>(R.id.type_detail_rv).adapter!!.itemCount })
        item(sections[1].requireViewById(R.id.type_detail_rv), 0).performClick()
        // The first template in the second section has id 4.
        assertEquals(4, assertOpened(PreviewActivity::class.java).getIntExtra("id", 0))

        // A cancelled pick opens nothing; a picked image goes to the photo print screen.
        click(main, R.id.img_print_rl)
        var pick = next()!!
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        assertEquals("image/*", pick.type)
        // A cancelled result leaves the start queue empty.
        shadowOf(main).receiveResult(pick, Activity.RESULT_CANCELED, null)
        assertNull(next())
        click(main, R.id.img_print_rl)
        val image = Uri.parse("content://media/external/images/media/7")
        shadowOf(main).receiveResult(next()!!, Activity.RESULT_OK, Intent().setData(image))
        // The picked image Uri is passed on under "IMAGE_URI".
        assertEquals(image, assertOpened(ImgPrintResultActivity::class.java).getParcelableExtra("IMAGE_URI", Uri::class.java))

        click(main, R.id.file_print_rl)
        pick = next()!!
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.action)
        // The document picker offers PDF, .doc and .docx, in this order.
        assertEquals(listOf("application/pdf", "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document"),
            pick.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)!!.toList())
        val document = Uri.parse("content://com.android.providers.downloads.documents/document/9")
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, Intent().setData(document))
        assertEquals(document, assertOpened(DocumentPrintResultActivity::class.java).getParcelableExtra("DOCUMENT_URI", Uri::class.java))

        // Two different entries both open the template library.
        listOf(R.id.print_template_rl to PrintTemplateActivity::class.java, R.id.more_template_ll to PrintTemplateActivity::class.java,
            R.id.index_help_iv to HelpActivity::class.java).forEach { (id, target) ->
            click(main, id)
            assertOpened(target)
        }
    }

    @Test
    fun templateLibraryHasATabPerTypeAndOpensPreview() {
        val library = start(PrintTemplateActivity::class.java)
        val tabs = library.requireViewById<TabLayout>(R.id.tabLayout)
        assertEquals(listOf("习惯养成", "姓名牌", "练习本", "假期计划表", "学习常用", "合同协议"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        item(library.requireViewById(R.id.tab_rv), 2).performClick()
        // The third item in the first tab opens template id 3.
        assertEquals(3, assertOpened(PreviewActivity::class.java).getIntExtra("id", 0))
        click(library, R.id.search_et)
        assertOpened(SearchActivity::class.java)

        // Rebuilt by the system, as on a rotation, the page keeps its templates.
        val rebuilt = Robolectric.buildActivity(PrintTemplateActivity::class.java).setup().recreate().get()
        idle()
        // 3 templates, the count of the first type.
        assertEquals(3, rebuilt.requireViewById<RecyclerView>(R.id.tab_rv).adapter!!.itemCount)
    }

    @Test
    fun searchListsMatchingTemplates() {
        val search = start(SearchActivity::class.java)
        val input = search.requireViewById<EditText>(R.id.search_et)
        val list = search.requireViewById<RecyclerView>(R.id.tab_rv)
        val none = search.requireViewById<View>(R.id.no_search_text_tv)
        input.setText("兔子")
        idle()
        // "兔子" matches two templates, and the second of them opens id 14.
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals(View.GONE, none.visibility)
        val second = item(list, 1)
        assertEquals("兔子姓名牌", second.requireViewById<TextView>(R.id.name_tv).text.toString())
        second.performClick()
        assertEquals(14, assertOpened(PreviewActivity::class.java).getIntExtra("id", 0))

        input.setText("台历")
        // Checked without idling, so the list and the hint change within setText itself.
        assertEquals(0, list.adapter!!.itemCount)
        assertEquals(View.VISIBLE, none.visibility)
        // Clearing the text lists nothing and hides the hint again.
        input.setText("  ")
        assertEquals(0, list.adapter!!.itemCount)
        assertEquals(View.GONE, none.visibility)
        click(search, R.id.back_iv)
        assertTrue(search.isFinishing)
    }

    @Test
    fun meOpensItsFourEntries() {
        val main = start(MainActivity::class.java)
        // Page 1 is the Me tab, as the tab titles checked in mainHasPrintAndMeTabs show.
        main.requireViewById<TabLayout>(R.id.navigator_tl).getTabAt(1)!!.select()
        idle()
        click(main, R.id.contact_btn)
        // android.R.id.message is the message view of an AlertDialog-style dialog.
        val message = ShadowDialog.getLatestDialog().requireViewById<TextView>(android.R.id.message)
        assertTrue(message.text.contains("客服微信"))
        click(main, R.id.privacy_btn)
        assertEquals(ProtocolActivity.PROTOCOL_TYPE_PRIVACY,
            assertOpened(ProtocolActivity::class.java).getIntExtra(ProtocolActivity.PROTOCOL_TYPE, 0))
        click(main, R.id.feedback_btn)
        assertOpened(FeedbackActivity::class.java)
        click(main, R.id.help_btn)
        assertOpened(HelpActivity::class.java)

        // forward opens the main screen on this page.
        MeFragment.forward(main)
        // The Intent forward recorded is used to build the main screen.
        val me = start(MainActivity::class.java, assertOpened(MainActivity::class.java))
        // The pager opens on the page whose index is ME's ordinal.
        assertEquals(MainActivity.HomePages.ME.ordinal, me.requireViewById<ViewPager2>(R.id.pager_vp).currentItem)
    }

    @Test
    fun feedbackNeedsText() {
        val feedback = start(FeedbackActivity::class.java)
        click(feedback, R.id.commit_btn)
        assertEquals("内容为空", ShadowToast.getTextOfLatestToast())
        // Empty text keeps the screen open.
        assertFalse(feedback.isFinishing)
        feedback.requireViewById<EditText>(R.id.content_et).setText("希望多一些姓名牌模板")
        click(feedback, R.id.commit_btn)
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast())
        // Sending text closes the screen.
        assertTrue(feedback.isFinishing)
    }

    @Test
    fun helpClosesOnBack() {
        val help = start(HelpActivity::class.java)
        click(help, R.id.back_iv)
        assertTrue(help.isFinishing)
    }

    @Test
    fun legalTextsShowTheirTitleAndContact() {
        // A missing type shows the user agreement.
        listOf(null to "用户协议", 1 to "用户协议", 2 to "隐私政策").forEach { (type, title) ->
            val intent = Intent(RuntimeEnvironment.getApplication(), ProtocolActivity::class.java)
            // For null the extra is left out, so the screen falls back to its default, the user
            // agreement.
            type?.let { intent.putExtra(ProtocolActivity.PROTOCOL_TYPE, it) }
            val legal = start(ProtocolActivity::class.java, intent)
            assertEquals(title, legal.requireViewById<TextView>(R.id.title_tv).text.toString())
            val content = legal.requireViewById<TextView>(R.id.content_tv).text.toString()
            // Every legal text includes the contact address.
            assertTrue(content.contains("support@printer.example"))
            // The privacy text matches the constant exactly.
            if (type == 2) assertEquals(ProtocolActivity.PRIVACY_CONTENT, content)
            click(legal, R.id.back_iv)
            assertTrue(legal.isFinishing)
        }
    }

    @Test
    fun everyTypeAndTemplateHasItsEntries() {
        // TabFragment reads the first template of its type, so no type may be empty, and the
        // types together hold every template once.
        val counts = ItemTypesEnum.values().map { ItemViewAdapter(it.type).itemCount }
        assertEquals(listOf(3, 12, 3, 2, 1, 1), counts)
        // The counts add up to the number of templates, the check that the types together hold
        // each template once.
        assertEquals(ItemViewEnum.values().size, counts.sum())
        // Each template has detail pages; 22 has three, 17 and 18 are declared after it.
        ItemViewEnum.values().forEach { assertTrue(it.title, ItemViewDetailAdapter(it.id).itemCount > 0) }
        // Id 0 matches no template and gives no pages.
        assertEquals(listOf(3, 2, 2, 0), listOf(22, 17, 18, 0).map { ItemViewDetailAdapter(it).itemCount })
    }
}
