package com.prilafen.printserver.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {
    /**
     * Today's local date as yyyyMMdd, e.g. "20240105"; the daily AD_LOOK_FLAG_ keys end with it.
     */
    fun getDateYMD(): String {
        return SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())
    }
}
