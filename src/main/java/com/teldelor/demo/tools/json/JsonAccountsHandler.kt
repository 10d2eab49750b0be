package com.teldelor.demo.tools.json

import com.teldelor.demo.tools.db.AppDatabase
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.entity.common.RelationAccountCategoryInterestEntity
import com.teldelor.demo.tools.db.entity.common.RelationAccountCategoryOwnEntity

import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader

/**
 * Reads one page of the visitors (visitors?getSynchronise=true): the accounts with their own and
 * interest categories (after them), "deleted" with the ids of removed accounts, last_page, and
 * the timestamp that asks for the next page. An answer without last_page is the only page. The
 * same handler reads every page of a run.
 */
class JsonAccountsHandler(db: AppDatabase, userId: Long?) : JsonSyncHandler(db) {

    /**
     * The signed-in visitor; set by the synchronization before each page.
     */
    var loggedVisitorId: Long? = userId

    /**
     * The signed-in visitor's account was removed on the server.
     */
    var userAccountDelete: Boolean = false
        private set

    var lastPage: Boolean = false
        private set

    override fun start() {
        lastPage = true
    }

    override fun readField(name: String, reader: JsonReader): Boolean = when (name) {
        "timestamp" -> readTimestamp(reader)
        "last_page" -> {
            lastPage = reader.nextBoolean()
            true
        }
        "visitors" -> readArray(reader, AccountEntity::class.java) { accounts ->
            db.accountDao().upsert(accounts)
            // Their categories follow in categories_own and categories_interest.
            val ids = accounts.map { it.id }
            deleteIds(RelationAccountCategoryOwnEntity.TableName, ids, "account")
            deleteIds(RelationAccountCategoryInterestEntity.TableName, ids, "account")
        }
        "categories_own" -> readArray(reader, RelationAccountCategoryOwnEntity::class.java, db.relationAccountCategoryOwnDao())
        "categories_interest" -> readArray(reader, RelationAccountCategoryInterestEntity::class.java, db.relationAccountCategoryInterestDao())
        "deleted" -> {
            val ids = read(reader, DeletedIdsToken())
            if (loggedVisitorId != null && loggedVisitorId in ids) userAccountDelete = true
            deleteIds(AccountEntity.TableName, ids)
            deleteIds(RelationAccountCategoryOwnEntity.TableName, ids, "account")
            deleteIds(RelationAccountCategoryInterestEntity.TableName, ids, "account")
            true
        }
        else -> false
    }

    override fun finish() {
        timestamp?.let { db.putVisitorTime(it) }
    }

    private class DeletedIdsToken : TypeToken<List<Long>>()
}
