package com.prilafen.printserver.utils

import android.content.Context

object UIUtils {
    /**
     * Rounds to the nearest pixel, e.g. 50 dp at density 2.75 gives 138 px.
     */
    fun dp2px(context: Context, dp: Float): Int {
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }
}
