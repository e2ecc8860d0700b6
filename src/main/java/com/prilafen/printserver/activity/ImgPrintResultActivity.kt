/*
 * Shows an image passed in by URI, prints it as a one-bitmap colour job on A4, and then reports
 * the job's progress on screen. forward puts the URI under "IMAGE_URI", and onCreate reads it into
 * imageUri, which the print button needs. A print tap may show AdDialog instead, depending on two
 * SpUtil int values. Otherwise print() submits the job, the button is disabled, and
 * queryPrintStatus polls the job until it reaches a terminal state. It then re-enables the button
 * and uses printStatus for the label text.
 */
package com.prilafen.printserver.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.print.PrintAttributes
import android.print.PrintJob
import android.print.PrintJobInfo
import android.print.PrintManager
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.prilafen.printserver.R
import com.prilafen.printserver.adapter.ImgPrintDocumentAdapter
import com.prilafen.printserver.databinding.ActivityImgPrintResultBinding
import com.prilafen.printserver.dialog.AdDialog
import com.prilafen.printserver.utils.BitmapUtils
import com.prilafen.printserver.utils.DateUtils
import com.prilafen.printserver.utils.SpUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImgPrintResultActivity : AppCompatActivity(), View.OnClickListener {

    private val binding by lazy { ActivityImgPrintResultBinding.inflate(layoutInflater) }

    /**
     * Stays null when the extra is missing, and onClick then refuses to print with a toast.
     */
    var imageUri: Uri? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        intent.getParcelableExtra<Uri>("IMAGE_URI")?.let {
            binding.imgPerviewIv.setImageURI(it)
            imageUri = it
        }
        binding.printBt.setOnClickListener(this)
        binding.backIv.setOnClickListener(this)
    }

    /**
     * Reads the job state every 500 ms on an IO thread and switches to Main for each UI update.
     * The coroutine lives in lifecycleScope, so it is cancelled when the activity is destroyed.
     */
    private fun queryPrintStatus(printJob: PrintJob) {
        // 异步查询打印状态
        lifecycleScope.launch {
            // 循环等待直到打印任务完成
            withContext(Dispatchers.IO) {
                while (true) {
                    val state = printJob.info.state
                    // printStatus runs once per poll, so SpUtil.countPrint is called on each poll
                    // whose state is COMPLETED or unlisted.
                    withContext(Dispatchers.Main) {
                        binding.printStatusTv.text = printStatus(state)
                        if (state == PrintJobInfo.STATE_COMPLETED
                            || state == PrintJobInfo.STATE_FAILED
                            || state == PrintJobInfo.STATE_CANCELED
                        ) {
                            binding.printBt.isEnabled = true
                            binding.printBt.text = "打印"
                        }
                    }
                    // The sleep also runs after a terminal state, so the loop ends about 500 ms
                    // after the last UI update.
                    Thread.sleep(500)
                    // The terminal check is repeated here because break cannot leave the loop from
                    // inside the withContext lambda.
                    if (state == PrintJobInfo.STATE_COMPLETED
                        || state == PrintJobInfo.STATE_FAILED
                        || state == PrintJobInfo.STATE_CANCELED
                    ) {
                        break
                    }
                }
            }
        }
    }

    /**
     * Any state not listed, as well as COMPLETED, is reported as completed and also calls
     * SpUtil.countPrint().
     */
    fun printStatus(state: Int): String {
        when (state) {
            PrintJobInfo.STATE_CREATED -> return "打印准备中"
            PrintJobInfo.STATE_QUEUED -> return "打印排队中"
            PrintJobInfo.STATE_STARTED -> return "打印进行中"
            PrintJobInfo.STATE_BLOCKED -> return "打印任务阻塞，请检查打印机设备"
            PrintJobInfo.STATE_FAILED -> return "打印失败，请检查打印机设备"
            PrintJobInfo.STATE_CANCELED -> return "打印已取消"
            PrintJobInfo.STATE_COMPLETED -> {
                SpUtil.countPrint()
                return "打印完成"
            }

            else -> {
                SpUtil.countPrint()
                return "打印完成"
            }
        }
    }

    /**
     * Decodes imageUri into one bitmap and wraps it in a one-element list for
     * ImgPrintDocumentAdapter. It asks for colour A4 as the starting attributes, and the returned
     * PrintJob is what queryPrintStatus polls.
     */
    private fun print(): PrintJob {
        val printManager: PrintManager =
            getSystemService(Context.PRINT_SERVICE) as PrintManager
        // For example, an app_name of "Foo" gives the job name "Foo Image".
        val jobName = "${getString(R.string.app_name)} Image"
        val options = BitmapFactory.Options()
        val bitmap = BitmapUtils.getBitmapFromUri(this, imageUri, options)
        val list = arrayListOf<Bitmap>().also { it.add(bitmap) }
        val printAdapter = ImgPrintDocumentAdapter(this, list, null)
        val printAttributes: PrintAttributes =
            PrintAttributes.Builder()
                .setColorMode(PrintAttributes.COLOR_MODE_COLOR)
                .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                .build()
        return printManager.print(jobName, printAdapter, printAttributes)
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.printBt -> {
                if (imageUri == null) {
                    Toast.makeText(this, "请选择对应的图片", Toast.LENGTH_SHORT).show()
                    return
                }
                // The dialog path is taken only when the key built from the current getDateYMD
                // string holds 0 and AD_CONFIG_FLAG holds 1. In that case no print job is started.
                if (SpUtil.getIntValue("AD_LOOK_FLAG_" + DateUtils.getDateYMD()) == 0) {
                    if (SpUtil.getIntValue(SpUtil.AD_CONFIG_FLAG) == 1) {
                        AdDialog(this, this).show()
                        return
                    }
                }
                // The button is locked only after print() returns a job, and polling starts right
                // after.
                val printJob = print()
                binding.printBt.isEnabled = false
                binding.printBt.text = "请等待"
                queryPrintStatus(printJob)
            }

            binding.backIv -> finish()
        }
    }

    companion object {
        /**
         * Callers must supply the URI that onCreate reads back under the same "IMAGE_URI" key.
         */
        fun forward(context: Context, uri: Uri) {
            context.startActivity(Intent(context, ImgPrintResultActivity::class.java).apply {
                putExtra("IMAGE_URI", uri)
            })
        }
    }

}
