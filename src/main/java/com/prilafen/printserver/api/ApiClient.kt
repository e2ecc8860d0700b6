/*
 * Holds the shared Retrofit instance for the backend. init builds an OkHttp client with
 * HeaderInterceptor, points Retrofit at BASE_URL, parses bodies with Gson and posts every callback
 * to the main thread.
 */
package com.prilafen.printserver.api

import android.os.Handler
import android.os.Looper
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {
    const val BASE_URL = "https://service.example/app/"
    const val APP_VERSION = "1.15"
    const val APP_CODE: String = "YOUR_APP_CODE"
    const val PLATFORM: String = "xiaomi"
    /**
     * Reading this before init has run throws UninitializedPropertyAccessException, so init must
     * be called first.
     */
    lateinit var retrofit: Retrofit

    fun init() {
        val okHttpClient = OkHttpClient.Builder()
            .addInterceptor(HeaderInterceptor())
            .build()
        retrofit = Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(BASE_URL)
            // Callbacks run on the main thread, where they may touch views.
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
}
