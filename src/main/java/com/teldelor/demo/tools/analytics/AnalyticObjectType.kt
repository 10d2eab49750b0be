package com.teldelor.demo.tools.analytics

import bc.c_2

/**
 * Every entry passes the same string to c_2 and to typeName, and a new entry should keep them
 * matching. FileContent is the odd name out, using "media" for both.
 */
enum class AnalyticObjectType(val typeName: String){
    @c_2("account") Account("account"),
    @c_2("exhibitor") Exhibitor("exhibitor"),
    @c_2("speaker") Speaker("speaker"),
    @c_2("moderator") Moderator("moderator"),
    @c_2("buyer") Buyer("buyer"),
    @c_2("notification") Notification("notification"),
    @c_2("message") Message("message"),
    @c_2("meeting") Meeting("meeting"),
    @c_2("session") Session("session"),
    @c_2("brand") Brand("brand"),
    @c_2("product") Product("product"),
    @c_2("media") FileContent("media"),
    @c_2("news") News("news"),
    @c_2("sponsor") Sponsor("sponsor"),
    @c_2("custom_page") CustomPage("custom_page"),
    @c_2("select_event") SelectEvent("select_event"),
    @c_2("login") Login("login"),
    @c_2("downloading") Downloading("downloading"),
    @c_2("external_login") ExternalLogin("external_login"),
    @c_2("visitor") Visitor("visitor"),
}
