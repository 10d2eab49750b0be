/*
 * Holds favorite, message and meeting interaction flags, all false by default.
 */
package com.teldelor.demo.filterable

data class InteractionContainer(
    val favorite: Boolean = false,
    val message: Boolean = false,
    val meeting: Boolean = false,
)
