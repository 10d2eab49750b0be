/*
 * Wraps an account row together with its exhibitor, custom fields, categories, favourite and
 * progress markers and role links as one list item, exposing it through favourite, permission and
 * analytics interfaces. Most interface values are copied from the account when the object is
 * built, while initials and both analytics types are worked out lazily on first read. For
 * favourites, favoriteChangeRequest picks the server call from the current isFavorite, and
 * updateDBFavouriteState writes the local state through a repository.
 */
package com.teldelor.demo.tools.db.entity.helpers

import com.teldelor.demo.interfaces.PermissionParametersInterface
import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.demo.tools.analytics.ObjectTypes
import com.teldelor.demo.tools.db.ExhibitorRole
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.entity.common.CategoryEntity
import com.teldelor.demo.tools.db.entity.common.CustomFieldEntity
import com.teldelor.demo.tools.db.entity.common.ExhibitorEntity
import com.teldelor.demo.tools.db.entity.common.RelationAccountRolesEntity
import com.teldelor.demo.tools.db.repository.RepositoryUpdate
import com.teldelor.demo.tools.request.networking.ApiServiceRepository
import com.teldelor.libraries.utils.networking.Resource
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Field

data class AccountPagedModel(
    val account: AccountEntity,
    val hashCode: String,
    val exhibitorEntity: ExhibitorEntity?,
    val customFields: List<CustomFieldEntity>? = null,
    val categoriesOwn: List<CategoryEntity>? = null,
    val categoriesInterest: List<CategoryEntity>? = null,
    val favorite: Long?,
    val progress: Long? = null,
    val rolesRelation: List<RelationAccountRolesEntity>? = null,
) : Favorite(), PermissionParametersInterface, AccountInteractionPermission {

    override val id: Long = account.id

    // Finds the account field whose serialized name (or one of its alternates) equals [name]
    // and returns its value as text.
    fun getFieldValue(name: String?): String? {
        if (name != null) {
            // Only fields declared directly on AccountEntity are searched, and the first field
            // whose annotation matches wins.
            for (field in AccountEntity::class.java.declaredFields) {
                for (annotation in field.annotations) {
                    val serializedName = annotation as? SerializedName
                    if (serializedName != null &&
                        (serializedName.value == name || serializedName.alternate.contains(name))
                    ) {
                        // Any exception from reading the field, such as an access failure, yields
                        // null rather than propagating.
                        return try {
                            field.get(account)?.toString()
                        } catch (e: Exception) {
                            null
                        }
                    }
                }
            }
        }
        return null
    }

    fun getFieldValue(field: Field) = account.getFieldValue(field)
    override val exhibitor: Exhibitor? = null
    /**
     * A non-null favorite or progress value means true, whatever number it holds; these flags are
     * mutable so the state can change after construction.
     */
    override var isFavorite: Boolean = favorite != null
    override var progressUpdate: Boolean = progress != null
    override val imageUrl: String? = null
    override val exhibitorId = exhibitorEntity?.id
    override val country: String = account.country
    override val imageSourceType: String = "visitor"
    override val idForImage: Long = account.id
    override val signature = account.signature
    /**
     * Stays null, not an empty list, when no role relations were given.
     */
    override val roles: List<Long>? = rolesRelation?.map { it.role }
    override val initials: String by lazy { account.initials }
    override val isSpeaker: Boolean = account.isSpeaker
    override val isPerson: Boolean = account.exhibitorRole != ExhibitorRole.Owner
    override val accountId: Long = account.id
    override val accountCategory: Long? = account.category
    override val exhibitorCategory: Long? = exhibitor?.exhibitor?.categoryId
    /**
     * Because exhibitor is null in this class, the company branch falls back to account.title as
     * well.
     */
    override val title = if (isPerson) account.title else exhibitor?.exhibitor?.company ?: account.title
    override val messageEnable: Boolean = account.messageEnable
    override val meetingEnable: Boolean = account.meetingEnable
    /**
     * Checks run in order, so an account that is both buyer and speaker is reported as Buyer.
     */
    override val analyticObjectType: AnalyticObjectType by lazy {
        when {
            account.isBuyer -> AnalyticObjectType.Buyer
            account.isModerator -> AnalyticObjectType.Moderator
            account.isSpeaker -> AnalyticObjectType.Speaker
            account.exhibitorRole == ExhibitorRole.Owner -> AnalyticObjectType.Exhibitor
            else -> AnalyticObjectType.Account
        }
    }
    override val analyticsAdditionalObjectTypes: ObjectTypes? = null
    override val analyticsAdditionalId: Long? = null
    override val analyticElementObjectTypes: ObjectTypes by lazy {
        // Exactly one of these three flags is true: null role means visitor, Owner means
        // exhibitor, and any other role means staff.
        val exhibitorStaff = account.exhibitorRole != null && account.exhibitorRole != ExhibitorRole.Owner
        val exhibitorRole = account.exhibitorRole == ExhibitorRole.Owner
        val visitor = account.exhibitorRole == null
        ObjectTypes(
            exhibitorRole,
            exhibitorStaff,
            visitor,
            account.isSpeaker,
            account.isModerator,
            account.isBuyer
        )
    }

    override fun equalData(other: FavoriteInterface): Boolean {
        if(this === other) return true
        val otherAccount = when (other) {
            is AccountPagedModel -> other.account
            is Account -> other.account
            else -> return false
        }
        // Accounts are compared by their own equality; favourite and progress values are not part
        // of the comparison.
        if (this.account != otherAccount) return false
        // When other is an Account, the cast gives null, so the two only match if this item has no
        // exhibitorEntity.
        if (this.exhibitorEntity != (other as? AccountPagedModel)?.exhibitorEntity) return false
        return true
    }

    /**
     * Chooses the request from the current isFavorite: true sends a clear and false sends a set;
     * this method does not change isFavorite itself.
     */
    override suspend fun favoriteChangeRequest(): Resource<Unit> =
        if (isFavorite)
            ApiServiceRepository.apiAuthorizedRepository.personFavoriteClear(account.id)
        else
            ApiServiceRepository.apiAuthorizedRepository.personFavoriteSet(account.id)

    override fun updateDBFavouriteState(repository: RepositoryUpdate?, favorite: Boolean?, progress: Boolean) {
        // Does nothing when no repository is given.
        repository?.updateAccountConnection(account.id, favorite, progress)
    }
}
