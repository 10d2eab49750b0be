/*
 * Builds one LinkHashEntity per filter, all sharing the hash, and inserts them as one list;
 * nothing is stored when db is null.
 */
package com.teldelor.demo.tools.utils.links

import com.teldelor.demo.tools.db.entity.common.LinkHashEntity

internal fun saveQueryFilters(filtersList: List<QueryFilter>, repository: LinkHashRepository, hash: String) {
    val filterEntityList = mutableListOf<LinkHashEntity>()
    filtersList.forEach {
        filterEntityList.add(LinkHashEntity(hash, it))
    }
    repository.db?.linkHashDao()?.insert(filterEntityList)
}
