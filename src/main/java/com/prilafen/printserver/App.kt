package com.prilafen.printserver

import android.app.Application

/**
 * The application object; SpUtil reads its preferences through sInstance.
 */
class App : Application() {
    override fun onCreate() {
        super.onCreate()
        sInstance = this
    }

    companion object {
        lateinit var sInstance: App
    }
}
