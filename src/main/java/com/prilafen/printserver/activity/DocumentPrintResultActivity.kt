/*
 * Lets the user print one picked document: a Word file is converted to a PDF first, a PDF is
 * printed as is, and the system print job is then polled so its state shows on screen. The flow
 * runs from forward, which puts the Uri in the Intent, to onCreate, which keeps the Uri and its
 * display name in the uri and fileName fields, to onClick, which may show an ad dialog first, and
 * finally to doPrint and queryPrintStatus. The print button stays disabled from submission until
 * the polled job reaches completed, canceled or failed.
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
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.lifecycleScope
import com.prilafen.printserver.adapter.PdfPrintDocumentAdapter
import com.prilafen.printserver.databinding.ActivityDocumentPrintResultBinding
import com.prilafen.printserver.dialog.AdDialog
import com.prilafen.printserver.utils.DateUtils
import com.prilafen.printserver.utils.SpUtil
import com.prilafen.printserver.utils.WordToPdfConverter
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DocumentPrintResultActivity : AppCompatActivity(), View.OnClickListener {
    private val binding by lazy { ActivityDocumentPrintResultBinding.inflate(layoutInflater) }
    var uri: Uri? = null
    var fileName = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        val intentUri = intent.getParcelableExtra<Uri>(DOCUMENT_URI)
        if (intentUri != null) {
            val documentFile = DocumentFile.fromSingleUri(this, intentUri)
            // A null display name turns into the text "null", which has no dot, so a print click
            // then falls into the unsupported-type branch.
            fileName = documentFile?.name.toString()
            uri = intentUri
        }

        binding.documentName.text = fileName
        binding.printBt.setOnClickListener(this)
        binding.backIv.setOnClickListener(this)
    }

    private fun queryPrintStatus(printJob: PrintJob) {
        // 在 IO 线程上执行循环，并在主线程更新 UI
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                // Polls every 500 ms on the IO dispatcher and switches to Main for each view
                // update. The loop stops on the same three final states that re-enable the button,
                // so a completed job ends polling right after its one completed update.
                do {
                    val state = printJob.info.state
                    withContext(Dispatchers.Main) {
                        binding.printStatusTv.text = printStatus(state)
                        if (state == PrintJobInfo.STATE_COMPLETED || state == PrintJobInfo.STATE_CANCELED || state == PrintJobInfo.STATE_FAILED) {
                            binding.printBt.isEnabled = true
                            binding.printBt.text = "打印"
                        }
                    }
                    Thread.sleep(500)
                } while (state != PrintJobInfo.STATE_COMPLETED && state != PrintJobInfo.STATE_CANCELED && state != PrintJobInfo.STATE_FAILED)
            }
        }
    }

    /**
     * Completed calls SpUtil.countPrint() before returning text. Any state not listed falls
     * through to the same call and the same "completed" text.
     */
    fun printStatus(state: Int): String {
        when (state) {
            PrintJobInfo.STATE_BLOCKED -> {
                return "打印任务阻塞，请检查打印机设备"
            }

            PrintJobInfo.STATE_COMPLETED -> {
                SpUtil.countPrint()
                return "打印完成"
            }

            PrintJobInfo.STATE_CANCELED -> {
                return "打印已取消"
            }

            PrintJobInfo.STATE_CREATED -> {
                return "打印准备中"
            }

            PrintJobInfo.STATE_FAILED -> {
                return "打印失败，请检查打印机设备"
            }

            PrintJobInfo.STATE_QUEUED -> {
                return "打印排队中"
            }

            PrintJobInfo.STATE_STARTED -> {
                return "打印进行中"
            }

        }
        SpUtil.countPrint()
        return "打印完成"
    }

    /**
     * Prints in colour on A4, and these are only the starting attributes handed to the system
     * print dialog. The adapter reads the PDF from uri, and the returned PrintJob is what
     * queryPrintStatus polls.
     */
    private fun doPrint(uri: Uri): PrintJob {
        val printManager = getSystemService(Context.PRINT_SERVICE) as PrintManager
        val printAdapter = PdfPrintDocumentAdapter(this, uri, null)
        val printAttributesBuilder = PrintAttributes.Builder()
        printAttributesBuilder.setColorMode(PrintAttributes.COLOR_MODE_COLOR)
        printAttributesBuilder.setMediaSize(PrintAttributes.MediaSize.ISO_A4)
        val printAttributes = printAttributesBuilder.build()
        return printManager.print("pdf_document", printAdapter, printAttributes)
    }

    override fun onClick(v: View?) {
        if (v == binding.printBt) {
            // The ad check comes before any file handling. The dialog replaces printing when the
            // ad config flag is 1 and today's per-day key, built from DateUtils.getDateYMD(),
            // still reads 0.
            if (SpUtil.getIntValue("AD_LOOK_FLAG_${DateUtils.getDateYMD()}") == 0 && SpUtil.getIntValue(
                    SpUtil.AD_CONFIG_FLAG
                ) == 1
            ) {
                AdDialog(this, this).show()
                return
            }
            var pdfUri: Uri? = null
            // "Report.DOCX" gives "docx". A name with no dot gives "", which falls into the
            // unsupported branch.
            val extension = fileName.substringAfterLast('.', "").lowercase(Locale.getDefault())

            if (extension == "doc" || extension == "docx") {
                pdfUri = WordToPdfConverter.convertWordToPdf(
                    this,
                    uri,
                    System.currentTimeMillis().toString() + "temp.pdf"
                )
            } else if (extension == "pdf") {
                pdfUri = uri
            } else {
                Toast.makeText(this, "没有可用的word或者pdf文档", Toast.LENGTH_SHORT).show()
            }

            // Catches both a failed Word conversion and an unsupported type. In the second case
            // the user sees two toasts one after the other.
            if (pdfUri == null) {
                Toast.makeText(this, "请选择对应的文件", Toast.LENGTH_SHORT).show()
                return
            }
            val printJob = doPrint(pdfUri)
            // The button is disabled so the user can't submit a second job while the current one
            // is polled. queryPrintStatus enables it again on a final state.
            binding.printBt.isEnabled = false
            binding.printBt.text = "请等待"
            queryPrintStatus(printJob)
        } else if (v == binding.backIv) {
            finish()
        }
    }

    companion object {

        private const val DOCUMENT_URI = "DOCUMENT_URI"
        /**
         * The Uri is passed under DOCUMENT_URI, the key onCreate reads back.
         */
        fun forward(context: Context, uri: Uri) {
            val intent = Intent(context, DocumentPrintResultActivity::class.java)
            intent.putExtra(DOCUMENT_URI, uri)
            context.startActivity(intent)
        }
    }
}
