/*
 * Checks the filters in a filter tree that match a list of query filters, and records the checked
 * ones by group. The function changes all three inputs in place: it sets isChecked on matched
 * filters, removes matched query filters from toCheckList, and adds matched filters to map under
 * their groupId. It recurses into children with the same toCheckList and map, so matches found
 * earlier in the depth-first order consume query filters before later filters can see them.
 */
package com.teldelor.demo.filterable

import com.teldelor.demo.filterable.filterselection.FilterModel
import com.teldelor.demo.models.config.ProfileFieldType
import com.teldelor.demo.tools.utils.links.QueryFilter

/**
 * Walks the filter tree depth-first. Section titles are never marked, but their children are
 * still visited. A matched query filter is removed from toCheckList, so each one checks only
 * the first filter it matches. Matched filters are grouped by groupId into map.
 */
fun handlePrefilters(
list: List<FilterModel>,
toCheckList: MutableList<QueryFilter>,
map: HashMap<Int, HashSet<FilterModel>>,
filterTypeBusinessArea: FilterModel.FilterType?,
filterTypeTag: FilterModel.FilterType?,
) {
    // Example: toCheckList is [Country with value 5], and two Country filters with id 5 appear in
    // the tree. Only the first one visited is checked, and toCheckList ends empty.
    list.forEach{ filter->
        if (filter.itemType != FilterModel.FilterItemType.SectionTitle) {
            // Only the first matching query filter is taken for each filter, so a filter matched
            // by two query filters consumes just one of them.
            toCheckList.firstOrNull { queryFilter ->
                when (queryFilter) {
                    is QueryFilter.ActivityCategory -> {
                        return@firstOrNull filter.groupType == FilterModel.FilterType.ActivityCategory && queryFilter.value == filter.id
                    }
                    is QueryFilter.BusinessAreaCategory -> {
                        // The business-area type comes from the caller. When it is null, only a
                        // filter whose groupType is also null can match.
                        return@firstOrNull filter.groupType == filterTypeBusinessArea && queryFilter.value == filter.id
                    }
                    is QueryFilter.Country -> {
                        return@firstOrNull filter.groupType == FilterModel.FilterType.Country && queryFilter.value == filter.id
                    }
                    is QueryFilter.Custom -> {
                        // A null isInterest means the filter must be a product category.
                        val isTypeExists = when (queryFilter.isInterest) {
                                true -> filter.groupType == FilterModel.FilterType.InterestCategory
                                false -> filter.groupType == FilterModel.FilterType.ActivityCategory
                                null -> filter.groupType == FilterModel.FilterType.ProductCategory
                            }
                        // A Custom query filter needs three matches: the group type chosen by
                        // isInterest, the filter's filterId equal to the query id, and the query
                        // value equal to the filter id.
                        return@firstOrNull  isTypeExists && filter.filterId == queryFilter.id && queryFilter.value == filter.id
                    }
                    is QueryFilter.ParticipantCategory -> {
                        return@firstOrNull filter.groupType == FilterModel.FilterType.Category && queryFilter.value == filter.id
                    }
                    is QueryFilter.Profile -> {
                        // For checkbox fields, only a filter whose value is "1" matches,
                        // whatever value the query carries.
                        return@firstOrNull (filter.groupType is FilterModel.FilterType.Field) && queryFilter.key == filter.fieldName && when ((filter.groupType as FilterModel.FilterType.Field).fieldType) {
                            // The cast on the line above runs only after the is-check passes,
                            // because && stops at the first false operand.
                            ProfileFieldType.Checkbox -> {
                                filter.value == "1"
                            }
                            else -> {
                                queryFilter.value == filter.value
                            }
                        }
                    }
                    is QueryFilter.SessionEType -> {
                        // SessionEType and SessionType both match filters of the SessionType
                        // group.
                        return@firstOrNull filter.groupType == FilterModel.FilterType.SessionType && queryFilter.value == filter.id
                    }
                    is QueryFilter.SessionTag -> {
                        return@firstOrNull filter.groupType == FilterModel.FilterType.SessionTag && queryFilter.value == filter.id
                    }
                    is QueryFilter.SessionTrack -> {
                        return@firstOrNull filter.groupType == FilterModel.FilterType.SessionTrack && queryFilter.value == filter.id
                    }
                    is QueryFilter.SessionType -> {
                        return@firstOrNull filter.groupType == FilterModel.FilterType.SessionType && queryFilter.value == filter.id
                    }
                    is QueryFilter.Tag -> {
                        // Like the business area, the tag group type is supplied by the caller.
                        return@firstOrNull filter.groupType == filterTypeTag && queryFilter.value == filter.id
                    }
                    is QueryFilter.Hall -> {
                        return@firstOrNull filter.groupType == FilterModel.FilterType.Hall && queryFilter.value == filter.id
                    }
                    is QueryFilter.ExhibitorCategory -> {
                        return@firstOrNull filter.groupType == FilterModel.FilterType.ExhibitorCategory && queryFilter.value == filter.id
                    }
                    QueryFilter.IsNew -> {
                        // IsNew carries no value, so it matches the IsNew filter with id 1.
                        return@firstOrNull filter.groupType == FilterModel.FilterType.IsNew && filter.id == 1L
                    }
                    else -> false
                }
            }?.let { prefilter ->
                toCheckList.remove(prefilter)
                // isChecked is set on the shared model itself, so anything else holding this
                // FilterModel also sees it as checked.
                filter.isChecked = true
                // The group set is created on first use and stored in the map before the filter is
                // added.
                val subSet = map[filter.groupId] ?: HashSet<FilterModel>().apply {map[filter.groupId] = this}
                subSet.add(filter)
            }
        }
        // Children are visited after the parent has been matched, whether or not the parent is a
        // section title.
        filter.items?.let {
            handlePrefilters(it, toCheckList, map, filterTypeBusinessArea, filterTypeTag)
        }
    }
}
