package com.teldelor.demo.tools.db.entity.helpers

import com.teldelor.demo.filterable.filterselection.FilterModel

/**
 * Base of the category views.
 */
abstract class CategoryTree : CategoryTreeInterface {

    companion object {
        /**
         * Hangs each category under its parent, in the order given, and returns the roots: the
         * categories whose parent is not in the list. childrenCount is the number of direct
         * children.
         */
        fun <T : CategoryTreeInterface> prepareTree(list: List<T>): List<T> {
            val ids = list.map { it.id }.toSet()
            val byParent = list.groupBy { it.parent }
            list.forEach { node ->
                node.children = byParent[node.id].orEmpty()
                node.childrenCount = node.children.size
            }
            return list.filter { it.parent == null || it.parent !in ids }
        }

        /**
         * The filter entries of a tree: one per category at the given level, its children one
         * level below.
         */
        fun prepareCategories(
            list: List<CategoryTreeInterface>,
            level: Int,
            type: FilterModel.FilterType,
            section: Int,
        ): List<FilterModel> = list.mapIndexed { order, node ->
            FilterModel(
                id = node.id,
                title = node.title,
                groupType = type,
                items = node.children.takeIf { it.isNotEmpty() }
                    ?.let { prepareCategories(it, level + 1, type, section) },
                itemOrder = order,
                groupId = section,
                itemLevel = level,
            )
        }

        /**
         * The same entries one level higher, children included.
         */
        fun decrementLevel(list: List<FilterModel>?): List<FilterModel>? = list?.map {
            it.copy(itemLevel = it.itemLevel - 1, items = decrementLevel(it.items))
        }
    }
}
