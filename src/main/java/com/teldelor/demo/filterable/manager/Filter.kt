/*
 * Turns filter definitions, mostly read from JSON by Gson, into lists of FilterModel rows for a
 * filter screen. Each Filter subtype's filters(groupId) builds a SectionTitle row whose items are
 * the selectable entries. Subtypes either use the shared default builder, which sorts items by
 * order and makes them Checkable, or override it for single-choice, checkbox, fixed-kind or
 * category-tree layouts. The IntReference passed in is a running section counter shared across
 * calls: a section's child rows get its current value, and most builders then advance it by one,
 * so sections built in sequence with the same reference get distinct ids. The companion helpers
 * build category-tree and session-track sections in the same way.
 */
package com.teldelor.demo.filterable.manager

import com.google.gson.annotations.SerializedName

import com.teldelor.demo.R
import com.teldelor.demo.connections.ByFilterModel
import com.teldelor.demo.filterable.filterselection.FilterModel
import com.teldelor.demo.models.config.ProfileFieldType
import com.teldelor.demo.tools.db.entity.helpers.CategoryTree

/**
 * Sealed, so every filter kind is one of the nested data classes below. Each one supplies its own
 * list, title resource and group type, and may override filters.
 */
sealed class Filter<T : FilterItem> : FilterItemInterface {

    /**
     * The entries of the filter. A null or empty list makes the default filters return null, so no
     * section is shown.
     */
    abstract val list: List<T>?

    abstract val titleResId: Int?

    val itemComparator: Comparator<T>
        get() = compareBy { it.order }

    /**
     * Copied onto the section row and every item row that filters builds, tagging which kind of
     * filter they belong to.
     */
    abstract val filterGroupType: FilterModel.FilterType

    /**
     * A single-choice filter whose entries carry a target value.
     */
    data class IsNewFilterItem(
        @SerializedName("title")
        override val title: String? = null,
        @SerializedName("order")
        override val order: Int,
        @SerializedName("list")
        override val list: List<FilterItem.IsNew>?
    ): Filter<FilterItem.IsNew>() {
        /**
         * Transient, so Gson neither reads nor writes it. Only this class can assign it, and it
         * starts null, so any section built from it gets no title resource.
         */
        @Transient
        override var titleResId: Int? = null
            private set

        /**
         * Keeps the list in the order given, with no sorting. Each entry becomes a SingleChoice
         * row carrying item.target as its value. Unlike most builders here, it leaves the groupId
         * counter unchanged, so the next section built with the same reference gets this same id.
         */
        override fun filters(groupId: IntReference): List<FilterModel>? {
            // Only a null list yields no section. An empty list still yields a title row with no
            // items.
            list ?: return null
            return listOf(FilterModel(
                title = title,
                groupType = filterGroupType,
                items = list.mapIndexed { i, item ->
                    FilterModel(
                        id = item.id,
                        title = item.title,
                        groupType = filterGroupType,
                        itemType = FilterModel.FilterItemType.SingleChoice,
                        itemOrder = i,
                        groupId = groupId.value,
                        value = item.target
                    )
                },
                itemType = FilterModel.FilterItemType.SectionTitle,
                groupId = groupId.value
            ))
        }

        override val filterGroupType: FilterModel.FilterType
            get() = FilterModel.FilterType.IsNew
    }

    /**
     * Relies on the default filters: entries are sorted by order and become Checkable rows in one
     * section. Here titleResId is a constructor parameter, so a caller can supply a string
     * resource for the section title.
     */
    data class Country(
        @SerializedName("title")
        override val title: String? = null,
        @SerializedName("order")
        override val order: Int,
        @SerializedName("list")
        override val list: List<FilterItem.Country>? = null,
        @Transient
        override val titleResId: Int? = null
    ) : Filter<FilterItem.Country>() {
        override val filterGroupType: FilterModel.FilterType
            get() = FilterModel.FilterType.Country
    }

    /**
     * Also uses the default filters. Its group type can be reassigned, unlike that of most
     * subtypes.
     */
    data class Category(
        @SerializedName("id")
        val id: Long = 0,
        @SerializedName("title")
        override val title: String? = null,
        @SerializedName("order")
        override val order: Int = 0,
        @SerializedName("list")
        override val list: List<FilterItem.Category>? = null
    ): Filter<FilterItem.Category>() {
        @Transient
        override var titleResId: Int? = null
            private set

        /**
         * A stored var, unlike the getter-based types of the other subtypes, so it can be
         * reassigned after construction. It defaults to Category (the defaults of the
         * constructor give Gson a no-argument one, so the initializer runs).
         */
        override var filterGroupType: FilterModel.FilterType = FilterModel.FilterType.Category
    }

    /**
     * The categories are read from either the "list" or the "categories" JSON key, through the
     * alternate name.
     */
    data class CategoryGroup(
        @SerializedName("title")
        override val title: String? = null,
        @SerializedName("order")
        override val order: Int = 0,
        @SerializedName(value = "list", alternate = ["categories"])
        override val list: List<FilterItem.Category>? = null
    ): Filter<FilterItem.Category>() {
        @Transient
        override var titleResId: Int? = null
            private set

        /**
         * Mutable and defaults to ActivityCategory. It is passed to filtersForGroup as the type of
         * every category row.
         */
        override var filterGroupType: FilterModel.FilterType = FilterModel.FilterType.ActivityCategory

        override fun filters(groupId: IntReference): List<FilterModel>? {
            // Builds a category tree at level 0, sorted by order. The result is null when the list
            // is null or empty, and then no section is returned.
            val filterItem = filtersForGroup(title, filterGroupType, groupId, list, itemComparator)
            return if (filterItem == null) null
            else listOf(filterItem)
        }
    }

    /**
     * A profile-field filter. The JSON "name" becomes id, which is set as fieldName on every row
     * so a selection can be matched to that field.
     */
    data class CustomFieldFilterItem(
        @SerializedName("title")
        override val title: String? = null,
        @SerializedName("order")
        override val order: Int,
        @SerializedName("name")
        val id: String? = null,
        @SerializedName("type")
        val fieldType: ProfileFieldType? = null,
        @SerializedName("options")
        override val list: List<FilterItem.Custom>? = null
    ): Filter<FilterItem.Custom>() {
        @Transient
        override var titleResId: Int? = null
            private set

        override fun filters(groupId: IntReference): List<FilterModel>? {
            // A checkbox field ignores its options and offers one untitled Checkable row whose
            // value is "1". For example, a checkbox field with three options still yields exactly
            // one row.
            val groupItems = if (fieldType == ProfileFieldType.Checkbox) {
                listOf(
                    FilterModel(
                        title = "",
                        groupType = filterGroupType,
                        fieldName = id,
                        itemType = FilterModel.FilterItemType.Checkable,
                        itemOrder = 0,
                        groupId = groupId.value,
                        value = "1"
                    )
                )
            } else {
                // Any other field type maps each option, in list order, to a Checkable row
                // carrying the option's value. A null or empty options list gives null.
                list
                    ?.takeIf { it.isNotEmpty() }
                    ?.mapIndexed { i, custom ->
                        FilterModel(
                            title = custom.title,
                            groupType = filterGroupType,
                            fieldName = id,
                            itemType = FilterModel.FilterItemType.Checkable,
                            itemOrder = i,
                            groupId = groupId.value,
                            value = custom.value
                        )
                    }
            }

            // No rows means no section and no increment of the counter.
            return if (groupItems.isNullOrEmpty()) null
            else {
                // The section takes the current counter value, the same one its rows got, and then
                // the counter goes up by one.
                listOf(
                    FilterModel(
                        title = title,
                        groupType = filterGroupType,
                        fieldName = id,
                        items = groupItems,
                        itemType = FilterModel.FilterItemType.SectionTitle,
                        groupId = groupId.value.also { groupId.value += 1 }
                    )
                )
            }
        }

        /**
         * The group type wraps the field's type, which may be null.
         */
        override val filterGroupType: FilterModel.FilterType
            get() = FilterModel.FilterType.Field(fieldType)
    }

    data class ParentExhibitor(
        @SerializedName("title")
        override val title: String? = null,
        @SerializedName("order")
        override val order: Int,
        @SerializedName("list")
        override val list: List<FilterItem.ParentExhibitor>? = null
    ): Filter<FilterItem.ParentExhibitor>() {
        @Transient
        override var titleResId: Int? = null
            private set

        /**
         * Entries stay in list order and carry only id and title. The section row advances the
         * counter, as in the default builder.
         */
        override fun filters(groupId: IntReference): List<FilterModel>? {
            return list
                ?.takeIf { it.isNotEmpty() }
                ?.mapIndexed { i, parentExhibitor ->
                    FilterModel(
                        id = parentExhibitor.id,
                        title = parentExhibitor.title,
                        groupType = filterGroupType,
                        itemType = FilterModel.FilterItemType.Checkable,
                        itemOrder = i,
                        groupId = groupId.value,
                    )
                }
                ?.let {
                    listOf(FilterModel(
                        title = title,
                        groupType = filterGroupType,
                        items = it,
                        itemType = FilterModel.FilterItemType.SectionTitle,
                        groupId = groupId.value.also { groupId.value += 1 }
                    ))
                }
        }

        override val filterGroupType: FilterModel.FilterType
            get() = FilterModel.FilterType.ExhibitorParentRelation

    }

    /**
     * Not read from JSON. Its entries are the fixed list built in code below.
     */
    data class Kind(override val order: Int): Filter<FilterItem.Kind>() {

        /**
         * Left null. The titles of both the section and its rows come from string resources
         * instead.
         */
        override var title: String? = null
            private set

        @Transient
        override val titleResId: Int = R.string.by_type

        // One entry per participant kind: filter code and its title resource
        override val list: List<FilterItem.Kind> = listOf(
            ByFilterModel.Exhibitor.code to R.string.title_activity_exhibitor,
            ByFilterModel.Visitor.code to R.string.title_filter_visitor,
            ByFilterModel.Speaker.code to R.string.title_filter_speaker,
            ByFilterModel.Moderator.code to R.string.title_filter_moderator,
            ByFilterModel.Product.code to R.string.title_activity_product_activity,
            ByFilterModel.Brand.code to R.string.title_filter_brand
        ).mapIndexed { i, pair ->
            FilterItem.Kind(pair.first, i, pair.second)
        }

        /**
         * Never returns null, because the list always has six entries. Rows use titleStringResId
         * rather than text titles, the section starts expanded, and the counter is not advanced.
         */
        override fun filters(groupId: IntReference): List<FilterModel> {
            val groupItems = list.mapIndexed { i, kind ->
                FilterModel(
                    id = kind.id,
                    groupType = filterGroupType,
                    itemType = FilterModel.FilterItemType.Checkable,
                    itemOrder = i,
                    titleStringResId = kind.titleId,
                    groupId = groupId.value
                )
            }

            return listOf(
                FilterModel(
                    groupType = filterGroupType,
                    items = groupItems,
                    itemType = FilterModel.FilterItemType.SectionTitle,
                    groupId = groupId.value,
                    isExpanded = true,
                    titleStringResId = R.string.by_type
                )
            )
        }

        /**
         * Stored directly rather than computed by a getter, and fixed to Kind.
         */
        override val filterGroupType: FilterModel.FilterType = FilterModel.FilterType.Kind
    }

    /**
     * Holds several category groups under one heading. The type field chooses between interest and
     * activity categories.
     */
    data class CustomFilterItem(
        @SerializedName("title")
        override val title: String? = null,
        @SerializedName("order")
        override val order: Int,
        @SerializedName("type")
        val type: CategoryFilterType? = null,
        @SerializedName("list")
        override val list: List<FilterItem.CategoryGroup>? = null
    ): Filter<FilterItem.CategoryGroup>() {
        @Transient
        override var titleResId: Int? = null
            private set

        override fun filters(groupId: IntReference): List<FilterModel>? {
            // A null list gives no rows at all, not even the header.
            list ?: return null
            // Each inner group becomes its own section at level 1 through filtersForGroup, sorted
            // by category order. Groups with a null or empty list are dropped by mapNotNull. Each
            // kept group advances the counter: three non-empty groups starting at 4 get ids 4, 5
            // and 6 and leave the counter at 7.
            val groups = list.mapNotNull {
                filtersForGroup(it.title, filterGroupType, groupId, it.list, compareBy<FilterItem.Category> { category -> category.order }, level = 1)
            }
            // A GroupHeader row carrying only the title comes first, with no group type or id. It
            // is returned even when every group was dropped.
            return mutableListOf(
                FilterModel(
                    title = title,
                    itemType = FilterModel.FilterItemType.GroupHeader
                )
            ).apply {
                addAll(groups)
            }
        }

        override val filterGroupType: FilterModel.FilterType
            get() = when (type) {
                CategoryFilterType.BusinessArea -> FilterModel.FilterType.InterestCategory
                CategoryFilterType.Activity -> FilterModel.FilterType.ActivityCategory
                // A missing type falls back to activity categories.
                null -> FilterModel.FilterType.ActivityCategory
            }
    }

    /**
     * The default builder, used by the subtypes that don't override it (Country and Category).
     * Rows are ordered by itemComparator and numbered from 0 in that order.
     */
    override fun filters(groupId: IntReference): List<FilterModel>? {
        // Named arguments are evaluated in the order written. So items reads groupId.value before
        // the section's own groupId argument increments it, and the children and the section share
        // one id. For example, a counter at 2 gives all of them 2 and leaves the counter at 3.
        return list
            ?.takeIf { it.isNotEmpty() }
            ?.let { items ->
                listOf(
                    FilterModel(
                        title = title,
                        groupType = filterGroupType,
                        items = items.sortedWith(itemComparator).mapIndexed { i, filterItem ->
                            FilterModel(
                                id = filterItem.id,
                                title = filterItem.title,
                                groupType = filterGroupType,
                                itemType = FilterModel.FilterItemType.Checkable,
                                itemOrder = i,
                                groupId = groupId.value
                            )
                        },
                        itemType = FilterModel.FilterItemType.SectionTitle,
                        titleStringResId = titleResId,
                        groupId = groupId.value.also { groupId.value += 1 }
                    )
                )
            }
    }

    companion object {

        /**
         * Builds one section for a category list arranged as a tree by CategoryTree. The level
         * argument is the section's own level. Its rows are prepared one level deeper and tagged
         * with the current counter value as their section.
         */
        fun filtersForGroup(title: String?,
                                    groupType: FilterModel.FilterType,
                                    groupId: IntReference,
                                    list: List<FilterItem.Category>?,
                                    comparator: Comparator<FilterItem.Category>,
                                    level: Int = 0): FilterModel? {
            val groupItems = list
                ?.takeIf { it.isNotEmpty() }
                ?.sortedWith(comparator)
                ?.let { CategoryTree.prepareTree(it) }
                ?.let { CategoryTree.prepareCategories(it, level = level + 1, type = groupType, section = groupId.value) }
                ?.let {
                    // With exactly one top-level node, that node is dropped and its children,
                    // passed through CategoryTree.decrementLevel, become the rows.
                    if (it.size == 1)
                        CategoryTree.decrementLevel(it.first().items)
                    else
                        it
                }

            // Null when the list was null or empty. Otherwise the section takes the counter value
            // its rows were tagged with, and the counter then advances by one.
            return if (groupItems == null) null
            else {
                FilterModel(
                    title = title,
                    groupType = groupType,
                    items = groupItems,
                    itemType = FilterModel.FilterItemType.SectionTitle,
                    groupId = groupId.value.also { groupId.value += 1 },
                    itemLevel = level
                )
            }
        }

        /**
         * A session-track variant of the default builder. It takes any FilterItem list, fixes the
         * group type to SessionTrack, and sorts with the comparator the caller passes.
         */
        fun filters(title: String?, groupId: IntReference, list: List<FilterItem>?, comparator: Comparator<FilterItem>): FilterModel? {
            // A null list and an empty list both give null. A built section advances the counter,
            // and its rows share the section's id.
            list ?: return null
            return list
                .takeIf { it.isNotEmpty() }
                ?.sortedWith(comparator)
                ?.mapIndexed { i, filterItem ->
                    FilterModel(
                        id = filterItem.id,
                        title = filterItem.title,
                        groupType = FilterModel.FilterType.SessionTrack,
                        itemType = FilterModel.FilterItemType.Checkable,
                        itemOrder = i,
                        groupId = groupId.value
                    )
                }
                ?.let { filters ->
                    FilterModel(
                        title = title,
                        groupType = FilterModel.FilterType.SessionTrack,
                        items = filters,
                        itemType = FilterModel.FilterItemType.SectionTitle,
                        groupId = groupId.value.also { groupId.value += 1 },
                    )
                }
        }
    }
}
