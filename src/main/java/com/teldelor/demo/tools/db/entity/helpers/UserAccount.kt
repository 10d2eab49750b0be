package com.teldelor.demo.tools.db.entity.helpers

import com.teldelor.demo.models.config.Config
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.entity.common.CategoryEntity
import com.teldelor.demo.tools.db.repository.DbRepository

/**
 * An account with the categories it holds as its own activity and as its interests: the signed-in
 * user, or a person whose profile is shown.
 */
class UserAccount(
    account: AccountEntity,
    exhibitor: ExhibitorCategoryHelper? = null,
    val categoriesOwn: List<CategoryEntity>? = null,
    val categoriesInterest: List<CategoryEntity>? = null,
) : Account(account, exhibitor) {

    val position: String? get() = account.position

    /**
     * The kinds (roles) of user the signed-in account holds, which session lists take with the account id.
     */
    val kinds: List<Long>? get() = account.rolesList

    /**
     * The user's business area: the category of the account, 0 without one.
     */
    val businessArea: Int get() = account.category?.toInt() ?: 0

    /**
     * The ids of the categories the account is interested in; the config holds no setting for them.
     */
    fun categoriesInterestIds(config: Config?): List<Long>? = categoriesInterest?.map { it.id }

    companion object {
        fun selectAccnt(repository: DbRepository?, id: Long): UserAccount? = repository?.userAccount(id)
    }
}
