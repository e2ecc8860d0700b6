/*
 * Declares the backend's POST calls, each answering with an ApiResponse wrapper whose data is a
 * Boolean or Int.
 */
package com.prilafen.printserver.api

import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface ApiService {
    @POST
    fun getVip(
        @Url appcode: String,
        @Body requestBody: RequestBody
    ): Call<ApiResponse<Boolean>>

    @POST
    fun logoff(
        @Url appcode: String
    ): Call<ApiResponse<Boolean>>

    @POST
    fun payConfig(
        @Url appcode: String,
        @Body requestBody: RequestBody
    ): Call<ApiResponse<Int>>

    @POST
    fun adConfig(
        @Url appcode: String,
        @Body requestBody: RequestBody
    ): Call<ApiResponse<Int>>
}
