package com.prilafen.printserver.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.FileNotFoundException

object BitmapUtils {
    // A4 at 300 dpi: 2480 x 3508 pixels are all a printed page needs.
    private const val MAX_WIDTH = 2480
    private const val MAX_HEIGHT = 3508

    /**
     * Decodes the picked image through the content resolver with the given options, halving the
     * size (inSampleSize) until the image fits an A4 page at 300 dpi either way round.
     */
    fun getBitmapFromUri(context: Context, uri: Uri?, options: BitmapFactory.Options): Bitmap {
        if (uri == null) {
            throw FileNotFoundException("no image")
        }
        val resolver = context.contentResolver
        // 先只读取图片尺寸
        options.inJustDecodeBounds = true
        resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
        val longSide = maxOf(options.outWidth, options.outHeight)
        val shortSide = minOf(options.outWidth, options.outHeight)
        var sampleSize = 1
        while (longSide / sampleSize > MAX_HEIGHT || shortSide / sampleSize > MAX_WIDTH) {
            sampleSize *= 2
        }
        options.inSampleSize = sampleSize
        options.inJustDecodeBounds = false
        return resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
            ?: throw FileNotFoundException("cannot decode $uri")
    }
}
