package com.teldelor.demo.connections

/**
 * The kinds of entries in the connections list, each with the code its kind filter carries.
 */
enum class ByFilterModel(val code: Long) {
    Exhibitor(1),
    Visitor(2),
    Speaker(3),
    Moderator(4),
    Product(5),
    Brand(6),
}
