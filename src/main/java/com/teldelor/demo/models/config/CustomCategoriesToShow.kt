package com.teldelor.demo.models.config

import serialization.FieldAlias

/**
 * Both fields have defaults, so an empty payload yields an inactive config with null categories.
 */
data class CustomCategoriesToShow(
    @FieldAlias("active") val isActive: Boolean = false,
    @FieldAlias("categories") val categories: List<Long>? = null,
)
