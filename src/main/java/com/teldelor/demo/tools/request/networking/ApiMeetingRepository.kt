package com.teldelor.demo.tools.request.networking

import com.teldelor.demo.tools.request.ApiRequest
import com.teldelor.demo.tools.request.response.MeetingCreateResponse
import com.teldelor.libraries.utils.networking.Resource
import com.teldelor.libraries.utils.networking.ResponseHandler
import com.google.gson.annotations.SerializedName
import java.time.ZonedDateTime

class ApiMeetingRepository(
    private val api: ApiRequest.ApiService = ApiRequest.apiService,
    private val responseHandler: ResponseHandler = ResponseHandler(),
) {
    data class TableResponseItem(
        @SerializedName("id") val id: Long,
        @SerializedName("occupied") val occupied: Boolean = false,
    )

    data class TablesResponse(
        @SerializedName("status") val status: Boolean? = null,
        @SerializedName("msg") val msg: String? = null,
        @SerializedName("tables") val tables: List<TableResponseItem> = emptyList(),
    )

    /**
     * Id lists go to the server comma-joined, like hosts and guests.
     */
    suspend fun create(
        start: Long,
        hosts: String,
        guests: String,
        subject: String?,
        description: String?,
        location: String,
        table: Long?,
        duration: Int?,
        products: List<Long>,
        images: List<Long>,
        medias: List<Long>,
    ): Resource<MeetingCreateResponse> = responseHandler.handleRequest {
        api.meetingCreate(
            start, hosts, guests, subject, description, location, table, duration,
            products.joinToString(","), images.joinToString(","), medias.joinToString(","),
        )
    }

    /**
     * Tables of a zone with their occupation in the time range, given in epoch seconds.
     */
    suspend fun tables(zone: Long, start: Long, end: Long): Resource<TablesResponse> =
        responseHandler.handleRequest { api.meetingTables(zone, start, end) }

    companion object {
        /** The meeting wizard's call: the same request for a time range. */
        suspend fun availableTables(zone: Long, start: ZonedDateTime, end: ZonedDateTime): Resource<TablesResponse> =
            ApiMeetingRepository().tables(zone, start.toEpochSecond(), end.toEpochSecond())
    }
}
