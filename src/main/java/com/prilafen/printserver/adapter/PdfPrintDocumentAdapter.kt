/*
 * Streams an existing PDF byte for byte to the print system's destination, with no rendering of
 * its own. onLayout only describes the document. onWrite opens the source through openPdf and
 * copies it in 8 KB chunks, checking for cancellation before each chunk. uri takes priority over
 * assetsPath, and with neither set, onWrite reports a failure.
 */
package com.prilafen.printserver.adapter

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.InputStream

/**
 * 打印一个现成的PDF文件：有uri时从uri读取（选择的文档），否则读取assets里的assetsPath（模板）。
 * The PDF is passed on as it is, so the page count is left to the print system.
 */
class PdfPrintDocumentAdapter(
    private val context: Context,
    private val uri: Uri?,
    private val assetsPath: String?
) : PrintDocumentAdapter() {

    override fun onLayout(
        oldAttributes: PrintAttributes?,
        newAttributes: PrintAttributes,
        cancellationSignal: CancellationSignal?,
        callback: LayoutResultCallback,
        extras: Bundle?
    ) {
        if (cancellationSignal?.isCanceled == true) {
            callback.onLayoutCancelled()
            return
        }
        // The name comes from assetsPath even when uri is the source; without assetsPath it is
        // "document.pdf".
        val info = PrintDocumentInfo.Builder(assetsPath ?: "document.pdf")
            .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
            .setPageCount(PrintDocumentInfo.PAGE_COUNT_UNKNOWN)
            .build()
        callback.onLayoutFinished(info, newAttributes != oldAttributes)
    }

    override fun onWrite(
        pages: Array<out PageRange>?,
        destination: ParcelFileDescriptor,
        cancellationSignal: CancellationSignal?,
        callback: WriteResultCallback
    ) {
        try {
            // Both streams are closed by use on every exit, including the early return on cancel.
            openPdf().use { input ->
                FileOutputStream(destination.fileDescriptor).use { output ->
                    val buffer = ByteArray(8192)
                    var read = input.read(buffer)
                    // read gives -1 only at end of stream; a read of 0 bytes writes nothing and
                    // the loop goes on.
                    while (read >= 0) {
                        if (cancellationSignal?.isCanceled == true) {
                            callback.onWriteCancelled()
                            return
                        }
                        output.write(buffer, 0, read)
                        read = input.read(buffer)
                    }
                }
            }
            // The file is copied whole whatever pages were asked for, so all pages are reported.
            callback.onWriteFinished(arrayOf(PageRange.ALL_PAGES))
        } catch (e: Exception) {
            callback.onWriteFailed(e.toString())
        }
    }

    private fun openPdf(): InputStream {
        if (uri != null) {
            // A null stream from the resolver becomes FileNotFoundException, which onWrite reports
            // as a write failure.
            return context.contentResolver.openInputStream(uri) ?: throw FileNotFoundException(uri.toString())
        }
        // With neither source set, the exception thrown here also ends in onWriteFailed.
        return context.assets.open(assetsPath ?: throw FileNotFoundException("no pdf to print"))
    }
}
