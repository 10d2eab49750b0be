package com.teldelor.demo.filterable.filterselection

import com.teldelor.demo.models.config.ProfileFieldType

/**
 * One row of the filter selection: a section title with its items, or an item that can be checked.
 * groupId is the section the row belongs to; checked rows are grouped by it, and groups combine
 * as AND while rows of one group combine as OR.
 */
data class FilterModel(
    val id: Long? = null,
    val title: String? = null,
    val groupType: FilterType? = null,
    var items: List<FilterModel>? = null,
    val itemType: FilterItemType = FilterItemType.Checkable,
    val itemOrder: Int = 0,
    val groupId: Int = 0,
    val itemLevel: Int = 0,
    val titleStringResId: Int? = null,
    val value: String? = null,
    val fieldName: String? = null,
    val filterId: Long? = null,
    val imageUrl: String? = null,
    var isExpanded: Boolean = false,
) {
    var isChecked: Boolean = false

    sealed class FilterType {
        object ActivityCategory : FilterType()
        object InterestCategory : FilterType()
        object ProductCategory : FilterType()
        object ExhibitorCategory : FilterType()
        object Category : FilterType()
        object Country : FilterType()
        object SessionTrack : FilterType()
        object SessionType : FilterType()
        object SessionTag : FilterType()
        object Hall : FilterType()
        object Kind : FilterType()
        object IsNew : FilterType()
        object ExhibitorParentRelation : FilterType()
        data class Field(val fieldType: ProfileFieldType?) : FilterType()
    }

    enum class FilterItemType {
        GroupHeader,
        SectionTitle,
        Expandable,
        Checkable,
        SingleChoice,
    }

    /**
     * What a filter row shows: the model with its checked and expanded state and the colors.
     */
    data class FilterPresentModel(
        val item: FilterModel,
        val isChecked: Boolean,
        val isExpanded: Boolean,
        val colors: List<Int>,
    )
}
