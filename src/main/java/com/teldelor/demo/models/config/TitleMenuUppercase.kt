package com.teldelor.demo.models.config

/**
 * Which menu titles are shown in capitals.
 */
enum class TitleMenuUppercase {
    None,
    Sections,
    Items,
    All;

    val sections: Boolean get() = this == Sections || this == All
    val items: Boolean get() = this == Items || this == All
}
