/*
 * Wraps one private SharedPreferences file named docPrint in a singleton, with typed put and get
 * helpers and a print counter. The preferences are fetched from App.sInstance when SpUtil is first
 * used, so the application instance must exist by then. Every put uses apply, and the getters
 * return false, an empty string or zero for missing keys.
 */
package com.prilafen.printserver.utils

import android.content.Context
import android.content.SharedPreferences
import com.prilafen.printserver.App

object SpUtil {
    const val HAVE_PROTOCOL_ACCEPTED = "have_protocol_accepted"
    const val PRINT_COUNT = "PRINT_COUNT"
    const val AD_CONFIG_FLAG = "AD_CONFIG_FLAG"
    private val sharedPreferences: SharedPreferences =
        App.sInstance.getSharedPreferences("docPrint", Context.MODE_PRIVATE)

    /**
     * Increments PRINT_COUNT. Once the count read before the increment exceeds 4, for example when
     * 5 is stored as 6, every call resets the AD_LOOK_FLAG entry keyed by the current date to 0.
     */
    fun countPrint() {
        val printCount = getIntValue(PRINT_COUNT)
        putIntValue(PRINT_COUNT, printCount + 1)
        if (printCount > 4) {
            putIntValue("AD_LOOK_FLAG_${DateUtils.getDateYMD()}", 0)
        }
    }

    fun putBooleanValue(key: String, value: Boolean) {
        with(sharedPreferences.edit()) {
            putBoolean(key, value)
            apply()
        }
    }

    fun getBooleanValue(key: String, defValue: Boolean = false): Boolean {
        return sharedPreferences.getBoolean(key, defValue)
    }

    fun putStringValue(key: String, value: String?) {
        with(sharedPreferences.edit()) {
            putString(key, value)
            apply()
        }
    }

    fun getStringValue(key: String): String {
        return sharedPreferences.getString(key, "") ?: ""
    }

    fun putLongValue(key: String, value: Long) {
        with(sharedPreferences.edit()) {
            putLong(key, value)
            apply()
        }
    }

    fun getLongValue(key: String): Long {
        return sharedPreferences.getLong(key, 0)
    }

    fun putIntValue(key: String, value: Int) {
        with(sharedPreferences.edit()) {
            putInt(key, value)
            apply()
        }
    }

    fun getIntValue(key: String): Int {
        return sharedPreferences.getInt(key, 0)
    }
}
