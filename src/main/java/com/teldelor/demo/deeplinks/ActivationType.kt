/*
 * Activation kinds; each typeName equals the matching key in DeepLinkConstants.
 */
package com.teldelor.demo.deeplinks

enum class ActivationType(val typeName: String) {
    Activate("activate"),
    Reset("reset"),
    Meeting("meeting")
}
