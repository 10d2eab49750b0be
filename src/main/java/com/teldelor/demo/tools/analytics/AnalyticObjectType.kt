package com.teldelor.demo.tools.analytics

import com.google.gson.annotations.SerializedName

/**
 * Every entry passes the same string to SerializedName and to typeName, and a new entry should keep them
 * matching. FileContent is the odd name out, using "media" for both.
 */
enum class AnalyticObjectType(val typeName: String){
    @SerializedName("account") Account("account"),
    @SerializedName("exhibitor") Exhibitor("exhibitor"),
    @SerializedName("speaker") Speaker("speaker"),
    @SerializedName("moderator") Moderator("moderator"),
    @SerializedName("buyer") Buyer("buyer"),
    @SerializedName("notification") Notification("notification"),
    @SerializedName("message") Message("message"),
    @SerializedName("meeting") Meeting("meeting"),
    @SerializedName("session") Session("session"),
    @SerializedName("brand") Brand("brand"),
    @SerializedName("product") Product("product"),
    @SerializedName("media") FileContent("media"),
    @SerializedName("news") News("news"),
    @SerializedName("sponsor") Sponsor("sponsor"),
    @SerializedName("custom_page") CustomPage("custom_page"),
    @SerializedName("select_event") SelectEvent("select_event"),
    @SerializedName("login") Login("login"),
    @SerializedName("downloading") Downloading("downloading"),
    @SerializedName("external_login") ExternalLogin("external_login"),
    @SerializedName("visitor") Visitor("visitor"),
}
