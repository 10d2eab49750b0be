/*
 * Lists the kinds of user action an analytics record can carry, and AnalyticActionItem holds one
 * in its action field. Gson reads and writes each constant as its SerializedName string, so
 * renaming a constant leaves the JSON unchanged, while editing an annotation string changes the
 * value written and the one accepted on reading.
 */
package com.teldelor.demo.tools.analytics

import com.google.gson.annotations.SerializedName

/**
 * Some constant names differ from their SerializedName strings, for example QRDownload carries "qr_download".
 */
enum class AnalyticAction {
    @SerializedName("view") View,
    @SerializedName("create") Create,
    @SerializedName("delete") Delete,
    @SerializedName("login") Login,
    @SerializedName("logout") Logout,
    @SerializedName("search") Search,
    @SerializedName("confirm") Confirm,
    @SerializedName("cancel") Cancel,
    @SerializedName("reschedule") Reschedule,
    @SerializedName("favourite") Favourite,
    @SerializedName("unfavourite") Unfavourite,
    @SerializedName("upload") Upload,
    @SerializedName("registration") Registration,
    @SerializedName("activation") Activation,
    @SerializedName("click") Click,
    @SerializedName("qr_download") QRDownload,
    @SerializedName("qr_scan") QRScan,
    @SerializedName("download") Download
}
