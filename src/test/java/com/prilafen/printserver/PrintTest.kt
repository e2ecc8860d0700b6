/*
 * Drives the template preview, photo and picked-document print screens under Robolectric and
 * checks three things: the PDF that lands in the "printed" folder, the status text, and the SpUtil
 * print counter. Each screen is started through its own forward call from a bare host Activity, so
 * the test runs on the Intent the app itself builds. print clicks the button and pumps the main
 * looper until the status reaches a final text. Picked files are content Uris whose cursor and
 * stream the shadow resolver serves. The @Before step resets the ad flags, the counter and the
 * output folder, because printedPdf expects exactly one file per job.
 */
package com.prilafen.printserver

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.provider.OpenableColumns
import android.print.PrintJobInfo
import android.widget.Button
import android.widget.TextView
import com.prilafen.printserver.activity.DocumentPrintResultActivity
import com.prilafen.printserver.activity.ImgPrintResultActivity
import com.prilafen.printserver.activity.PreviewActivity
import com.prilafen.printserver.dialog.AdDialog
import com.prilafen.printserver.utils.DateUtils
import com.prilafen.printserver.utils.SpUtil
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import javax.imageio.ImageIO
import org.apache.poi.poifs.filesystem.POIFSFileSystem
import org.apache.poi.xwpf.usermodel.XWPFDocument
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboCursor
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PrintTest {
    /**
     * A getter, not a stored value, so each access returns the application of the test now
     * running.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The key carries today's date, so marking the ad as watched (as at 259) counts only for the
     * current day; it is rebuilt on each read.
     */
    private val lookFlag get() = "AD_LOOK_FLAG_" + DateUtils.getDateYMD()
    private val printed get() = File(app.filesDir, "printed")

    @Before
    fun adsOffAndNothingPrinted() {
        // SpUtil keeps the preferences of the first test's App: set what these tests rest on.
        SpUtil.putIntValue(SpUtil.AD_CONFIG_FLAG, 0)
        // Reset so tests can assert exact counts, such as 1 after a single preview print.
        SpUtil.putIntValue(SpUtil.PRINT_COUNT, 0)
        SpUtil.putIntValue(lookFlag, 0)
        // Cleared so a PDF left by an earlier test can neither break single() in printedPdf nor
        // defeat the assertFalse(printed.exists()) checks.
        printed.deleteRecursively()
    }

    /** Opens the screen the way [forward] starts it from another screen. */
    private fun <T : Activity> open(activity: Class<T>, forward: (Activity) -> Unit): T {
        // A plain Activity that is set up only to call forward on; its shadow records the started
        // Intent instead of launching it.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        forward(host)
        val intent = shadowOf(host).nextStartedActivity
        // Fails at once if forward targets a different screen; the !! fails if the Intent has no
        // component.
        assertEquals(activity.name, intent.component!!.className)
        // The target is built from that exact Intent, so the extras forward put in (template id,
        // Uri) reach onCreate.
        return Robolectric.buildActivity(activity, intent).setup().get()
    }

    /**
     * All three print screens use the print_bt id, so one lookup serves each of them.
     */
    private fun button(activity: Activity) = activity.findViewById<Button>(R.id.print_bt)

    /** Clicks print and runs the main looper until the state polled every 500 ms ends. */
    private fun print(activity: Activity): String {
        button(activity).performClick()
        // Straight after the click, before any looper work runs, the button already shows the
        // waiting label and is disabled.
        assertEquals("请等待", button(activity).text.toString())
        assertFalse(button(activity).isEnabled)
        val status = activity.findViewById<TextView>(R.id.print_status_tv)
        val ends = setOf("打印完成", "打印失败，请检查打印机设备", "打印已取消")
        val deadline = System.currentTimeMillis() + 10_000
        // Stops at one of the three final texts or after 10 s of wall time. idle runs the posted
        // main-looper tasks, including the repeated status polling, and the sleep gives work on
        // other threads time to finish. On a timeout the loop simply ends and the assertions below
        // fail instead of hanging.
        while (status.text.toString() !in ends && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Once a job ends, the button is enabled again and its print label is restored.
        assertTrue(button(activity).isEnabled)
        assertEquals("打印", button(activity).text.toString())
        return status.text.toString()
    }

    /** The PDF the print system wrote for the one job printed, byte for char. */
    private fun printedPdf() = String(printed.listFiles()!!.single().readBytes(), Charsets.ISO_8859_1)

    /**
     * Reads the first "/Count n" in the PDF text as the page count; "/Count 2" gives 2. It throws
     * if no such entry exists.
     */
    private fun pageCount(pdf: String) = Regex("/Count (\\d+)").find(pdf)!!.groupValues[1].toInt()

    /**
     * Bytes of a bundled asset, used both as the input and as the expected output.
     */
    private fun asset(name: String) = app.assets.open(name).readBytes()

    /**
     * Numbers the picks so each Uri is distinct and never resolves to a cursor or stream
     * registered by an earlier pick in the same test.
     */
    private var picked = 0

    /** A picked file as its provider serves it: a content Uri with a display name and its bytes. */
    private fun pick(name: String, bytes: () -> InputStream): Uri {
        // The first pick in a test gives .../document/1, the second .../document/2.
        val uri = Uri.parse("content://com.android.providers.downloads.documents/document/${++picked}")
        val resolver = shadowOf(app.contentResolver)
        // A one-row cursor with only DISPLAY_NAME, which is the name the document screen shows
        // (checked at 137).
        resolver.setCursor(uri, RoboCursor().apply {
            setColumnNames(listOf(OpenableColumns.DISPLAY_NAME))
            setResults(arrayOf(arrayOf<Any>(name)))
        })
        // The supplier runs on every open, so each read gets a fresh stream; a throwing supplier
        // (as at 266) makes the open itself fail.
        resolver.registerInputStreamSupplier(uri) { bytes() }
        return uri
    }

    private fun pick(name: String, bytes: ByteArray) = pick(name) { bytes.inputStream() }

    private fun photo(): Uri {
        val png = ByteArrayOutputStream()
        // A blank 300×200 PNG encoded with ImageIO, enough for the photo screen to decode and
        // place on a page.
        ImageIO.write(BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB), "png", png)
        return pick("photo.png", png.toByteArray())
    }

    private fun openDocument(uri: Uri) =
        open(DocumentPrintResultActivity::class.java) { DocumentPrintResultActivity.forward(it, uri) }

    @Test
    fun previewPrintsTheTemplate() {
        // Template id 1 goes in as the Intent extra.
        val preview = open(PreviewActivity::class.java) { PreviewActivity.forward(it, 1) }
        assertEquals("打印完成", print(preview))
        // The output equals the bundled asset byte for byte, so the template's PDF is printed
        // unchanged.
        assertEquals(String(asset("ydjlk.pdf"), Charsets.ISO_8859_1), printedPdf())
        // One completed job raises the counter by exactly one.
        assertEquals(1, SpUtil.getIntValue(SpUtil.PRINT_COUNT))
    }

    @Test
    fun photoPrintsOnOnePage() {
        val photo = open(ImgPrintResultActivity::class.java) { ImgPrintResultActivity.forward(it, photo()) }
        assertEquals("打印完成", print(photo))
        val pdf = printedPdf()
        assertEquals(1, pageCount(pdf))
        // Checks the page box the photo is placed on, whatever the image size.
        assertTrue(pdf.contains("/MediaBox [0 0 595 841]"))
    }

    @Test
    fun documentsPrintAsPdfOrThroughWord() {
        val template = asset("sxb.pdf")
        val pdf = openDocument(pick("picked.pdf", template))
        assertEquals("picked.pdf", pdf.findViewById<TextView>(R.id.document_name).text.toString())
        assertEquals("打印完成", print(pdf))
        // A picked PDF is also passed through unchanged.
        assertEquals(String(template, Charsets.ISO_8859_1), printedPdf())

        // 50 paragraphs need two A4 pages of lines.
        val docx = ByteArrayOutputStream()
        // Builds a real .docx in memory with 50 single-run paragraphs; use closes the document
        // after it has been written.
        XWPFDocument().use { word ->
            for (i in 1..50) word.createParagraph().createRun().setText("docx line $i")
            word.write(docx)
        }
        // Cleared so printedPdf sees only this job's file.
        printed.deleteRecursively()
        assertEquals("打印完成", print(openDocument(pick("letter.docx", docx.toByteArray()))))
        val fromDocx = printedPdf()
        assertEquals(2, pageCount(fromDocx))
        // Expects the text as literal Tj operators, and checks both the first and the last line so
        // nothing is lost across the page break.
        assertTrue(fromDocx.contains("(docx line 1) Tj") && fromDocx.contains("(docx line 50) Tj"))

        printed.deleteRecursively()
        assertEquals("打印完成", print(openDocument(pick("notes.doc", wordDoc("Hello doc world")))))
        val fromDoc = printedPdf()
        assertEquals(1, pageCount(fromDoc))
        assertTrue(fromDoc.contains("(Hello doc world) Tj"))
        // Three completed jobs in this test: the PDF, the .docx and the .doc.
        assertEquals(3, SpUtil.getIntValue(SpUtil.PRINT_COUNT))
    }

    /**
     * A Word 97 file (OLE2, as POI writes it) holding one paragraph: the FIB, the text, one
     * character and one paragraph property page, and in the table stream the piece table (Clx),
     * the two bin tables, one section and a blank Dop.
     */
    private fun wordDoc(text: String): ByteArray {
        // The text plus its closing paragraph mark: "Hello doc world" (15 characters) gives 16.
        val n = text.length + 1
        // 2560 bytes: header fields first, the text at 1024, then two 512-byte pages at 1536 and
        // 2048.
        val main = ByteBuffer.allocate(2560).order(ByteOrder.LITTLE_ENDIAN)
        // Fixed 16-bit header values written at absolute offsets; the little-endian order set
        // above applies to every put.
        for ((at, value) in listOf(0 to 0xA5EC, 2 to 0xC1, 10 to 0x0200, 12 to 0xBF, 32 to 14, 62 to 22, 152 to 0x5D)) {
            main.putShort(at, value.toShort())
        }
        main.putInt(76, n)
        main.position(1024)
        // ISO-8859-1 writes one byte per character, which keeps n equal to the byte length of the
        // text; text outside Latin-1 would not round-trip.
        main.put("$text\r".toByteArray(Charsets.ISO_8859_1))
        // The first page covers the range 1024 to 1024+n, exactly the text bytes, and its last
        // byte is set to 1.
        main.putInt(1536, 1024).putInt(1540, 1024 + n).put(1536 + 511, 1.toByte())
        // The second page covers the same range.
        main.putInt(2048, 1024).putInt(2052, 1024 + n).put(2056, 240.toByte()).put(2048 + 481, 1.toByte())
            .put(2048 + 511, 1.toByte())
        val table = ByteBuffer.allocate(1024).order(ByteOrder.LITTLE_ENDIAN)
        // The Clx starts at 600, which matches the fc of 600 and lcb of 21 that the loop below
        // writes for it.
        table.put(600, 2.toByte()).putInt(601, 16).putInt(609, n).putInt(615, 0x40000000 or 2048)
        // In 512-byte units, 3 is the page at 1536 and 4 (next line) is the page at 2048, each
        // paired with the text range.
        table.putInt(700, 1024).putInt(704, 1024 + n).putInt(708, 3)
        table.putInt(720, 1024).putInt(724, 1024 + n).putInt(728, 4)
        table.putInt(744, n).putInt(750, -1)
        // FibRgFcLcb97 entries: Clx, PlcfBteChpx, PlcfBtePapx, PlcfSed, Dop
        for ((index, fc, lcb) in listOf(Triple(33, 600, 21), Triple(12, 700, 12), Triple(13, 720, 12),
            Triple(6, 740, 20), Triple(31, 0, 544))) {
            // Each entry takes 8 bytes from 154: Clx index 33 puts fc 600 at 418 and lcb 21 at
            // 422.
            main.putInt(154 + 8 * index, fc).putInt(158 + 8 * index, lcb)
        }
        val out = ByteArrayOutputStream()
        // Packs the two streams into an OLE2 container under the names "WordDocument" and
        // "1Table".
        POIFSFileSystem().use { fs ->
            fs.createDocument(main.array().inputStream(), "WordDocument")
            fs.createDocument(table.array().inputStream(), "1Table")
            fs.writeFilesystem(out)
        }
        return out.toByteArray()
    }

    @Test
    fun refusesWhatItCannotPrint() {
        // A .docx that isn't Word inside: the converter gives no PDF.
        button(openDocument(pick("broken.docx", "plain text".toByteArray()))).performClick()
        assertTrue(ShadowToast.showedToast("请选择对应的文件"))
        assertFalse(ShadowToast.showedToast("没有可用的word或者pdf文档"))

        val text = openDocument(pick("notes.txt", "plain text".toByteArray()))
        button(text).performClick()
        // A .txt gets both toasts.
        assertTrue(ShadowToast.showedToast("没有可用的word或者pdf文档"))
        assertTrue(ShadowToast.showedToast("请选择对应的文件"))

        // Built without forward, so the Intent carries no image Uri.
        val noImage = Robolectric.buildActivity(ImgPrintResultActivity::class.java).setup().get()
        button(noImage).performClick()
        assertTrue(ShadowToast.showedToast("请选择对应的图片"))
        // None of the refused cases writes any output.
        assertFalse(printed.exists())
        // A refusal leaves the buttons enabled, so the user can try again.
        assertTrue(button(text).isEnabled && button(noImage).isEnabled)
    }

    @Test
    fun printStatusForEveryState() {
        // The expected text for each PrintJobInfo state; 99 is outside those constants and shows
        // the completed text.
        val texts = mapOf(
            PrintJobInfo.STATE_CREATED to "打印准备中", PrintJobInfo.STATE_QUEUED to "打印排队中",
            PrintJobInfo.STATE_STARTED to "打印进行中", PrintJobInfo.STATE_BLOCKED to "打印任务阻塞，请检查打印机设备",
            PrintJobInfo.STATE_FAILED to "打印失败，请检查打印机设备", PrintJobInfo.STATE_CANCELED to "打印已取消",
            PrintJobInfo.STATE_COMPLETED to "打印完成", 99 to "打印完成"
        )
        val preview = open(PreviewActivity::class.java) { PreviewActivity.forward(it, 1) }
        // Bare screens are enough here, because printStatus is called directly.
        val photo = Robolectric.buildActivity(ImgPrintResultActivity::class.java).setup().get()
        val document = Robolectric.buildActivity(DocumentPrintResultActivity::class.java).setup().get()
        // Bound references let one loop check the same mapping on all three screens.
        val screens = listOf<(Int) -> String>(preview::printStatus, photo::printStatus, document::printStatus)
        for (printStatus in screens) {
            for ((state, text) in texts) {
                // Read before each call, so the check is relative to the running total.
                val count = SpUtil.getIntValue(SpUtil.PRINT_COUNT)
                assertEquals(text, printStatus(state))
                // Only a completed job (or a state it doesn't know) counts as a print.
                val counted = state == PrintJobInfo.STATE_COMPLETED || state == 99
                assertEquals(if (counted) count + 1 else count, SpUtil.getIntValue(SpUtil.PRINT_COUNT))
            }
        }
    }

    @Test
    fun withAdsOnPrintingWaitsForTheRewardVideo() {
        // Ads are on, and lookFlag is still 0 from @Before, so no video counts as watched today.
        SpUtil.putIntValue(SpUtil.AD_CONFIG_FLAG, 1)
        val screens = listOf(
            open(PreviewActivity::class.java) { PreviewActivity.forward(it, 2) },
            open(ImgPrintResultActivity::class.java) { ImgPrintResultActivity.forward(it, photo()) },
            openDocument(pick("picked.pdf", asset("sxb.pdf")))
        )
        for (screen in screens) {
            val status = screen.findViewById<TextView>(R.id.print_status_tv).text.toString()
            button(screen).performClick()
            // Runs the work the click posted so that the dialog gets shown.
            shadowOf(Looper.getMainLooper()).idle()
            val dialog = ShadowDialog.getLatestDialog()
            assertTrue(dialog is AdDialog && dialog.isShowing)
            dialog.dismiss()
            // Dismissing the dialog without watching leaves the status untouched and starts no
            // job, as the check after the loop confirms.
            assertEquals(status, screen.findViewById<TextView>(R.id.print_status_tv).text.toString())
        }
        assertFalse(printed.exists())

        // Watched today: printing goes ahead.
        SpUtil.putIntValue(lookFlag, 1)
        // Reuses the preview screen built above.
        assertEquals("打印完成", print(screens[0]))
    }

    @Test
    fun aFailedWriteShowsPrintFailed() {
        // The picked document is gone by the time it prints.
        val document = openDocument(pick("gone.pdf") { throw FileNotFoundException("gone.pdf") })
        assertEquals("打印失败，请检查打印机设备", print(document))
        // A failed job is not counted.
        assertEquals(0, SpUtil.getIntValue(SpUtil.PRINT_COUNT))
    }
}
