/*
 * Models the entries of filter groups as a closed set of variants that Gson fills from JSON
 * through their SerializedName fields, each giving an id, a title and an order. Most variants take
 * those straight from the JSON. Custom has no id and carries a value, and Kind is built in code
 * with a string resource id and no title. CategoryGroup holds its Category entries, and Category
 * also takes part in a category tree through CategoryTreeInterface.
 */
package com.teldelor.demo.filterable.manager

import com.google.gson.annotations.SerializedName
import com.teldelor.demo.tools.db.entity.helpers.CategoryTreeInterface

/**
 * One entry of a filter group.
 */
sealed class FilterItem {
    /**
     * Nullable because Custom always reports null; Category narrows it to a non-null Long.
     */
    abstract val id: Long?
    abstract val title: String?
    abstract val order: Int

    data class IsNew(
        @SerializedName("id") override val id: Long?,
        @SerializedName("title") override val title: String?,
        @SerializedName("order") override val order: Int = 0,
        @SerializedName("target") val target: String? = null,
    ) : FilterItem()

    data class Country(
        @SerializedName("id") override val id: Long?,
        @SerializedName("title") override val title: String?,
        @SerializedName("order") override val order: Int = 0,
    ) : FilterItem()

    data class Category(
        @SerializedName("id") override val id: Long,
        @SerializedName("title") override val title: String?,
        @SerializedName("order") override val order: Int = 0,
        @SerializedName("parent") override val parent: Long? = null,
        @SerializedName("count") override val itemsCount: Int = 0,
    ) : FilterItem(), CategoryTreeInterface {
        @Transient
        override var childrenCount: Int = 0

        @Transient
        override var children: List<CategoryTreeInterface> = emptyList()
    }

    /**
     * The alternate name lets a group parse whether the JSON calls its categories "list" or
     * "categories".
     */
    data class CategoryGroup(
        @SerializedName("id") override val id: Long? = null,
        @SerializedName("title") override val title: String?,
        @SerializedName("order") override val order: Int = 0,
        @SerializedName(value = "list", alternate = ["categories"]) val list: List<Category>? = null,
    ) : FilterItem()

    data class Custom(
        @SerializedName("title") override val title: String?,
        @SerializedName("value") val value: String?,
        @SerializedName("order") override val order: Int = 0,
    ) : FilterItem() {
        /**
         * A Custom entry is told apart by its title and value, never by an id.
         */
        override val id: Long? get() = null
    }

    data class ParentExhibitor(
        @SerializedName("id") override val id: Long?,
        @SerializedName("title") override val title: String?,
        @SerializedName("order") override val order: Int = 0,
    ) : FilterItem()

    /** A kind of list entry (exhibitor, visitor ...), titled by a string resource. */
    data class Kind(
        override val id: Long?,
        override val order: Int,
        val titleId: Int,
    ) : FilterItem() {
        /**
         * Kind has no text title; its label comes from titleId.
         */
        override val title: String? get() = null
    }
}
