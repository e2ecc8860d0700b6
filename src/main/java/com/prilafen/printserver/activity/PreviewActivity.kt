/*
 * Shows one print template, picked by the "id" extra, and sends its file to the Android print
 * framework. forward starts the screen with the id, and onCreate resolves it through itemById to
 * an ItemViewEnum entry whose downloadPath becomes filePath. Tapping print either opens AdDialog
 * or calls doPrint and then queryPrintStatus. That polling loop writes printStatus text into the
 * view every 500 ms and re-enables the button once the job reaches a final state.
 */
package com.prilafen.printserver.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.print.PrintAttributes
import android.print.PrintJob
import android.print.PrintJobInfo
import android.print.PrintManager
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.prilafen.printserver.adapter.ItemViewDetailAdapter
import com.prilafen.printserver.adapter.PdfPrintDocumentAdapter
import com.prilafen.printserver.databinding.ActivityPreviewBinding
import com.prilafen.printserver.dialog.AdDialog
import com.prilafen.printserver.enums.ItemViewEnum
import com.prilafen.printserver.utils.DateUtils
import com.prilafen.printserver.utils.SpUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PreviewActivity : AppCompatActivity(), View.OnClickListener {

    private val binding by lazy { ActivityPreviewBinding.inflate(layoutInflater) }
    //打印文件的uri
    private var uri: Uri? = null

    //打印文件的路径
    private var filePath: String? = null

    /**
     * Enum id read from the launching intent; it is also handed to ItemViewDetailAdapter.
     */
    private var parentId: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        //顶部状态栏变成黑字
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        // Falls back to 0 when no "id" extra is present, so the screen expects to be opened
        // through forward with an id that some ItemViewEnum entry has, since the item is
        // dereferenced with !! below.
        parentId = intent.getIntExtra("id", 0)

        binding.typeDetailRv.adapter = ItemViewDetailAdapter(parentId!!)
        binding.printBt.setOnClickListener(this)

        val item = itemById(parentId!!)

        // filePath must be set here before any print tap, because onClick dereferences it with !!.
        filePath = item!!.downloadPath
        binding.printNameTv.text = item.title

        binding.backIv.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.printBt -> {
                // The ad key carries today's date from DateUtils, so the flag is per day; the
                // dialog appears only when today's value is 0 and AD_CONFIG_FLAG is 1, and in that
                // case no print job is created by this tap.
                val isAd =
                    (SpUtil.getIntValue("AD_LOOK_FLAG_" + DateUtils.getDateYMD()) == 0) && (SpUtil.getIntValue(
                        SpUtil.AD_CONFIG_FLAG) == 1)
                if (isAd) {
                    AdDialog(this, this).show()
                } else {
                    val printJob = doPrint(filePath!!)
                    // The button stays disabled until queryPrintStatus sees a completed, failed or
                    // canceled state, so a second job cannot be started meanwhile.
                    binding.printBt.isEnabled = false
                    binding.printBt.text = "请等待"
                    queryPrintStatus(printJob)
                }
            }

            binding.backIv -> {
                finish()
            }
        }
    }

    /**
     * 打印
     */
    private fun doPrint(assetsPath: String): PrintJob {
        // print returns a PrintJob at once while the system print UI takes over; the result is
        // typed as color A4 and the job is named "pdf_document".
        val printManager = getSystemService(PRINT_SERVICE) as PrintManager
        val printAdapter =
            PdfPrintDocumentAdapter(
                this, null,
                assetsPath
            )
        val printAttributes = PrintAttributes.Builder()
            .setColorMode(PrintAttributes.COLOR_MODE_COLOR)
            .setMediaSize(PrintAttributes.MediaSize.ISO_A4).build()

        return printManager.print(
            "pdf_document",
            printAdapter,
            printAttributes
        )
    }


    /**
     * 循环查询任务状态，直到打印结束
     */
    private fun queryPrintStatus(printJob: PrintJob) {
        // Runs in lifecycleScope so the loop belongs to this activity; state reads and the sleep
        // stay on IO, and view writes switch to Main.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                while (true) {
                    // Reads a fresh state from the job on every pass, not a cached value.
                    val status = printJob.info.state

                    withContext(Dispatchers.Main) {
                        binding.printStatusTv.text = printStatus(status)
                        if (status == PrintJobInfo.STATE_COMPLETED || status == PrintJobInfo.STATE_FAILED || status == PrintJobInfo.STATE_CANCELED) {
                            binding.printBt.isEnabled = true
                            binding.printBt.text = "打印"
                        }
                    }

                    //每500毫秒查询一次打印状态
                    Thread.sleep(500)

                    // Breaks only after the final state has been shown and one more 500 ms wait,
                    // so the last message stays on screen.
                    if (status == PrintJobInfo.STATE_COMPLETED || status == PrintJobInfo.STATE_FAILED || status == PrintJobInfo.STATE_CANCELED) {
                        break
                    }
                }
            }
        }
    }

    /**
     * 打印状态提示
     */
    internal fun printStatus(status: Int): String {
        // Maps a PrintJobInfo state to the user message. Because the loop stops at
        // STATE_COMPLETED, that branch calls SpUtil.countPrint once per completed job; any
        // unlisted state also counts and reads as completed.
        return when (status) {
            PrintJobInfo.STATE_BLOCKED -> {
                "打印任务阻塞，请检查打印机设备"
            }
            PrintJobInfo.STATE_CANCELED -> {
                "打印已取消"
            }
            PrintJobInfo.STATE_COMPLETED -> {
                SpUtil.countPrint()
                "打印完成"
            }
            PrintJobInfo.STATE_FAILED -> {
                "打印失败，请检查打印机设备"
            }
            PrintJobInfo.STATE_QUEUED -> {
                "打印排队中"
            }
            PrintJobInfo.STATE_STARTED -> {
                "打印进行中"
            }
            PrintJobInfo.STATE_CREATED -> {
                "打印准备中"
            }
            else -> {
                SpUtil.countPrint()
                "打印完成"
            }
        }
    }

    /**
     * Linear scan of the enum values; returns the first entry with a matching id, or null when
     * none matches.
     */
    fun itemById(id: Int): ItemViewEnum? {
        for (value in ItemViewEnum.values()) {
            if (value.id == id) {
                return value
            }
        }
        return null
    }

    companion object {
        /**
         * Sets the "id" extra that onCreate reads.
         */
        fun forward(context: Context, id: Int) {
            val intent = Intent(context, PreviewActivity::class.java)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }
    }
}
