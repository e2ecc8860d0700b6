/*
 * Renders in-memory bitmaps into a PDF for the Android print framework. onLayout creates a
 * PrintedPdfDocument for the chosen paper and reports one page per bitmap. onWrite draws each
 * bitmap onto its page with a scale-and-centre matrix and writes the whole document to the
 * destination. onFinish closes the document. pdfDocument is the state these three callbacks share,
 * so onWrite depends on an earlier onLayout.
 */
package com.prilafen.printserver.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import android.print.pdf.PrintedPdfDocument
import java.io.FileOutputStream

/**
 * 把图片打印成PDF，每张图片一页，图片按比例缩放并居中放在页面的可打印区域内。
 * fileName names the printed document; null gives "image.pdf".
 */
class ImgPrintDocumentAdapter(
    private val context: Context,
    private val bitmaps: List<Bitmap>,
    private val fileName: String?
) : PrintDocumentAdapter() {

    /**
     * Null before the first layout and after onFinish; onWrite fails while it is null.
     */
    private var pdfDocument: PrintedPdfDocument? = null

    override fun onLayout(
        oldAttributes: PrintAttributes?,
        newAttributes: PrintAttributes,
        cancellationSignal: CancellationSignal?,
        callback: LayoutResultCallback,
        extras: Bundle?
    ) {
        // Checked before anything is closed, so a cancelled layout leaves the previous document as
        // it was.
        if (cancellationSignal?.isCanceled == true) {
            callback.onLayoutCancelled()
            return
        }
        // A new layout (other paper or margins) gives a new document.
        pdfDocument?.close()
        pdfDocument = PrintedPdfDocument(context, newAttributes)
        val info = PrintDocumentInfo.Builder(fileName ?: "image.pdf")
            .setContentType(PrintDocumentInfo.CONTENT_TYPE_PHOTO)
            .setPageCount(bitmaps.size)
            .build()
        // Tells the print system whether the layout changed; equal attributes let it keep output
        // already written.
        callback.onLayoutFinished(info, newAttributes != oldAttributes)
    }

    override fun onWrite(
        pages: Array<out PageRange>?,
        destination: ParcelFileDescriptor,
        cancellationSignal: CancellationSignal?,
        callback: WriteResultCallback
    ) {
        val document = pdfDocument
        if (document == null) {
            callback.onWriteFailed("no layout")
            return
        }
        try {
            // pages is not consulted: every bitmap is drawn, and the result always reports
            // ALL_PAGES.
            for ((index, bitmap) in bitmaps.withIndex()) {
                if (cancellationSignal?.isCanceled == true) {
                    callback.onWriteCancelled()
                    return
                }
                // Page numbers follow list order, starting at 0.
                val page = document.startPage(index)
                // 按可打印区域等比缩放并居中
                val content = page.info.contentRect
                // Taking the smaller ratio makes the whole bitmap fit: a 400x200 content rect and
                // a 1000x1000 bitmap give min(0.4, 0.2) = 0.2, so the bitmap is drawn at 200x200.
                val scale = minOf(
                    content.width().toFloat() / bitmap.width,
                    content.height().toFloat() / bitmap.height
                )
                val matrix = Matrix()
                matrix.postScale(scale, scale)
                // Translating after scaling keeps these offsets in page units. With the numbers
                // above, (400-200)/2 = 100 is added to content.left and (200-200)/2 = 0 to
                // content.top.
                matrix.postTranslate(
                    content.left + (content.width() - bitmap.width * scale) / 2,
                    content.top + (content.height() - bitmap.height * scale) / 2
                )
                page.canvas.drawBitmap(bitmap, matrix, null)
                document.finishPage(page)
            }
            // use closes the output stream even if writeTo throws; that exception then reaches the
            // catch below.
            FileOutputStream(destination.fileDescriptor).use { document.writeTo(it) }
            callback.onWriteFinished(arrayOf(PageRange.ALL_PAGES))
        } catch (e: Exception) {
            // Any drawing or writing error is reported to the print system as the exception's text
            // instead of being thrown.
            callback.onWriteFailed(e.toString())
        }
    }

    /**
     * After this, a further onWrite without a new onLayout fails with "no layout".
     */
    override fun onFinish() {
        pdfDocument?.close()
        pdfDocument = null
    }
}
