package com.teldelor.demo.tools.analytics.network

import com.teldelor.libraries.utils.networking.ApiResponse
import com.google.gson.JsonArray
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface AnalyticApi {
    /**
     * Uploads stored analytics records of one application.
     */
    @POST("analytics")
    suspend fun send(@Query("app_id") appId: Int, @Body records: JsonArray): ApiResponse
}

/**
 * The ip-api.com lookup of the device's public address.
 */
interface IpApi {
    @GET("json")
    suspend fun getIpInfo(): IpInfoEntity
}
