/*
 * Holds the distance matrix JSON reply as Gson fills it through the SerializedName keys, and
 * converts it into the core MPDistanceMatrixResponse. Gson builds the outer fields and the nested
 * Row, DistanceMatrixElement and TextPair objects. toMPDistanceMatrixResponse then reads them once
 * to build the core object. It expects the status and both address lists to be present, since the
 * lateinit status and the non-null getters throw otherwise.
 */
package com.quadarix.googlemaps.services.distancematrix

import com.google.gson.annotations.SerializedName

import com.quadarix.core.MPDistanceMatrixResponse
import java.util.ArrayList

class DistanceMatrixResponse {
    @SerializedName("destination_addresses")
    private var destinationAddresses: List<String>? = null

    /**
     * Non-null view of the parsed list; reading it when the JSON had no destination_addresses
     * throws a NullPointerException, and origins behaves the same way.
     */
    val destinations: List<String>
        get() = destinationAddresses!!

    @SerializedName("origin_addresses")
    private var originAddresses: List<String>? = null

    val origins: List<String>
        get() = originAddresses!!

    @SerializedName("rows")
    var rows: List<Row>? = null

    @SerializedName("error_message")
    var errorMessage: String? = null

    @SerializedName("status")
    lateinit var status: String

    inner class Row {
        @SerializedName("elements")
        var elements: List<DistanceMatrixElement> = emptyList()
            private set
    }

    inner class DistanceMatrixElement {
        @SerializedName("distance")
        var distance: TextPair? = null
            private set

        @SerializedName("duration")
        var duration: TextPair? = null
            private set

        @SerializedName("status")
        var status: String? = null
            private set

        @SerializedName("error_message")
        var errorMessage: String? = null
    }

    inner class TextPair {
        @SerializedName("text")
        var text: String = ""

        @SerializedName("value")
        var value: String = ""
    }

    fun toMPDistanceMatrixResponse(): MPDistanceMatrixResponse {
        val response = MPDistanceMatrixResponse(
            destinations,
            origins,
            status,
            errorMessage
        )

        // Rows are added one addElementRow call per row, keeping the parsed row order, and
        // elements keep their order inside each row; a null rows list yields a response with no
        // rows.
        rows?.forEach { row ->
            val responseElements =
                ArrayList<MPDistanceMatrixResponse.DistanceMatrixElement>()
            row.elements.forEach { element ->
                responseElements.add(
                    response.createElement(
                        element.distance?.let {
                            // A missing distance or duration stays null rather than becoming an
                            // empty pair; present ones are copied as their text and value strings.
                            MPDistanceMatrixResponse.TextPair(
                                it.text,
                                it.value
                            )
                        },
                        element.duration?.let {
                            MPDistanceMatrixResponse.TextPair(
                                it.text,
                                it.value
                            )
                        },
                        element.status,
                        element.errorMessage
                    )
                )
            }
            response.addElementRow(responseElements)
        }
        return response
    }
}
