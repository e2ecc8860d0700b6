package com.prilafen.printserver.utils

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.pdf.PdfDocument
import android.net.Uri
import android.util.Log
import java.io.File
import java.io.FileOutputStream
import org.apache.poi.hwpf.extractor.WordExtractor
import org.apache.poi.poifs.filesystem.FileMagic
import org.apache.poi.xwpf.extractor.XWPFWordExtractor
import org.apache.poi.xwpf.usermodel.XWPFDocument

/**
 * Word文档转PDF：读出.doc或.docx的文字，按A4纸自动换行排版成PDF，保存在缓存目录。
 */
object WordToPdfConverter {
    // A4 in points (1/72 inch)
    private const val PAGE_WIDTH = 595
    private const val PAGE_HEIGHT = 842
    private const val MARGIN = 50f
    private const val TEXT_SIZE = 12f
    private const val LINE_HEIGHT = 18f

    /**
     * Returns the Uri of the written PDF (cacheDir/fileName), or null when the file can't be read
     * as a Word document.
     */
    fun convertWordToPdf(context: Context, uri: Uri?, fileName: String): Uri? {
        if (uri == null) {
            return null
        }
        val text = try {
            readText(context, uri)
        } catch (e: Exception) {
            Log.e("WordToPdfConverter", "read $uri", e)
            null
        } ?: return null

        val paint = Paint()
        paint.color = Color.BLACK
        paint.textSize = TEXT_SIZE
        val document = PdfDocument()
        var page: PdfDocument.Page? = null
        var y = 0f
        for (line in wrapLines(text, paint, PAGE_WIDTH - 2 * MARGIN)) {
            // 当前页写满时换新的一页
            if (page == null || y + LINE_HEIGHT > PAGE_HEIGHT - MARGIN) {
                page?.let { document.finishPage(it) }
                page = document.startPage(
                    PdfDocument.PageInfo.Builder(PAGE_WIDTH, PAGE_HEIGHT, document.pages.size + 1).create()
                )
                y = MARGIN
            }
            y += LINE_HEIGHT
            page!!.canvas.drawText(line, MARGIN, y, paint)
        }
        document.finishPage(page)
        val file = File(context.cacheDir, fileName)
        try {
            FileOutputStream(file).use { document.writeTo(it) }
        } finally {
            document.close()
        }
        return Uri.fromFile(file)
    }

    /**
     * The file's own bytes tell the format: OLE2 is a .doc, OOXML a .docx.
     */
    private fun readText(context: Context, uri: Uri): String? {
        val input = context.contentResolver.openInputStream(uri) ?: return null
        FileMagic.prepareToCheckMagic(input).use { stream ->
            return when (FileMagic.valueOf(stream)) {
                FileMagic.OLE2 -> WordExtractor(stream).use { it.text }
                FileMagic.OOXML -> XWPFWordExtractor(XWPFDocument(stream)).use { it.text }
                else -> null
            }
        }
    }

    /**
     * One entry per printed line: each paragraph is broken where it reaches the page's text width.
     * An empty document still gives one (empty) line, so one blank page.
     */
    private fun wrapLines(text: String, paint: Paint, maxWidth: Float): List<String> {
        val lines = ArrayList<String>()
        for (paragraph in text.trimEnd().split("\r\n", "\n", "\r")) {
            var rest = paragraph
            do {
                val count = maxOf(1, paint.breakText(rest, true, maxWidth, null))
                lines.add(rest.substring(0, minOf(count, rest.length)))
                rest = rest.substring(minOf(count, rest.length))
            } while (rest.isNotEmpty())
        }
        return lines
    }
}
