/*
 * Pairs an account id with a category id, and names its table in the module-internal TableName
 * constant.
 */
package com.teldelor.demo.tools.db.entity.common

data class RelationAccountCategoryOwnEntity(
    val account: Long,
    val category: Long
) {
    companion object {
        internal const val TableName = "relation_visitor_category_own"
    }
}
