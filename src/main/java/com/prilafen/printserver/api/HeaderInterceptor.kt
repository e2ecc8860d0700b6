/*
 * Sits in the OkHttp chain that ApiClient builds, rebuilding each request from its own builder and
 * forwarding it unchanged.
 */
package com.prilafen.printserver.api

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer

class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder().build()
        return chain.proceed(request)
    }

    /**
     * Copies the body, if there is one, into an okio Buffer and decodes it as UTF-8.
     */
    private fun getRequestBody(request: Request): String {
        val requestBody = request.body
        val buffer = Buffer()
        requestBody?.writeTo(buffer)
        val charset = Charsets.UTF_8
        requestBody?.contentType()?.charset(charset)
        return buffer.readString(charset)
    }
}
