/*
 * Lists the link target kinds, each with a lowercase title.
 */
package com.teldelor.demo.deeplinks

enum class TargetType(val title: String) {
    Exhibitor("exhibitor"),
    Product("product"),
    ContentMedia("media"),
    Visitor("visitor"),
}
