package com.teldelor.demo.tools.db.entity.helpers

import android.os.Parcel
import android.os.Parcelable
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.google.gson.annotations.SerializedName
import com.teldelor.demo.interfaces.PermissionParametersInterface
import com.teldelor.demo.models.Searchable
import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.demo.tools.analytics.ObjectTypes
import com.teldelor.demo.tools.db.ExhibitorRole
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.entity.common.CustomFieldEntity
import com.teldelor.demo.tools.db.entity.common.VisitorCategoryEntity
import com.teldelor.demo.tools.db.repository.RepositoryUpdate
import com.teldelor.demo.tools.extension.isEnableSendMessage
import com.teldelor.demo.tools.request.networking.ApiServiceRepository
import com.teldelor.demo.tools.utils.ResourceStringDescription
import com.teldelor.libraries.utils.networking.Resource
import java.lang.reflect.Field

/**
 * An account as the lists and profiles show it: the stored account, its exhibitor when it has
 * one, the user's favorite mark and the account's custom field values.
 */
open class Account(
    val account: AccountEntity,
    override val exhibitor: ExhibitorCategoryHelper? = null,
    val favorite: Long? = null,
    val progress: Long? = null,
    val visitorCategory: VisitorCategoryEntity? = null,
    val customFields: List<CustomFieldEntity>? = null,
) : Favorite(), Searchable, PermissionParametersInterface, AccountInteractionPermission, Parcelable {

    /**
     * The same account with the same exhibitor and marks.
     */
    constructor(account: Account) : this(account.account, account.exhibitor, account.favorite, account.progress, account.visitorCategory, account.customFields)

    override val id: Long get() = account.id
    override val accountId: Long get() = account.id
    override val exhibitorId: Long? get() = exhibitor?.id ?: account.exhibitorId
    override val roles: List<Long>? get() = account.rolesList
    override val accountCategory: Long? get() = account.category
    override val exhibitorCategory: Long? get() = exhibitor?.exhibitor?.categoryId
    override val title: String get() = if (isPerson) account.title else exhibitor?.exhibitor?.company ?: account.title
    override val country: String get() = account.country
    override val isSpeaker: Boolean get() = account.isSpeaker
    override val messageEnable: Boolean get() = account.messageEnable
    override val meetingEnable: Boolean get() = account.meetingEnable

    /**
     * Exhibitor owners stand for their company; everyone else is a person.
     */
    override val isPerson: Boolean get() = account.exhibitorRole != ExhibitorRole.Owner

    val company: String? get() = account.company

    /**
     * Where the exhibitor stands, as its list shows it.
     */
    val location: String? get() = exhibitor?.location

    /**
     * The account's roles as the lists show them: its visitor category, speaker and moderator.
     */
    val allAccountRoles: List<ResourceStringDescription>
        get() = listOfNotNull(
            visitorCategory?.title?.let { ResourceStringDescription(it) },
            ResourceStringDescription(R.string.title_filter_speaker).takeIf { account.isSpeaker },
            ResourceStringDescription(R.string.title_filter_moderator).takeIf { account.isModerator },
        )

    /**
     * The exhibitor's stands; null for an account without an exhibitor.
     */
    val stands: List<StandDetail>? get() = exhibitor?.stands?.map { StandDetail(it) }

    /**
     * The same account with only the given stands of its exhibitor.
     */
    fun copy(stands: List<StandDetail>?): Account =
        Account(account, exhibitor?.copy(stands = stands.orEmpty().map { it.stand }), favorite, progress, visitorCategory, customFields)

    /**
     * The exhibitor's stands grouped by hall: (hall id, hall title) to the (stand id, stand title)
     * pairs.
     */
    val standTitleMap: Map<Pair<Long, String>, Set<Pair<Long, String>>>
        get() = exhibitor?.stands.orEmpty()
            .groupBy({ (it.hall ?: 0L) to "" }, { it.id to it.title.orEmpty() })
            .mapValues { it.value.toSet() }

    override val isFavorite: Boolean = favorite != null
    override val progressUpdate: Boolean = progress != null

    override val imageUrl: String? = null
    override val imageSourceType: String get() = if (isPerson) "visitor" else "exhibitor"
    override val idForImage: Long get() = if (isPerson) account.id else exhibitor?.id ?: account.id
    override val initials: String? get() = if (isPerson) account.initials else null
    override val signature: String? get() = exhibitor?.exhibitor?.signature ?: account.signature

    override val analyticObjectType: AnalyticObjectType
        get() = when {
            account.isBuyer -> AnalyticObjectType.Buyer
            account.isModerator -> AnalyticObjectType.Moderator
            account.isSpeaker -> AnalyticObjectType.Speaker
            account.exhibitorRole == ExhibitorRole.Owner -> AnalyticObjectType.Exhibitor
            else -> AnalyticObjectType.Account
        }
    override val analyticElementObjectTypes: ObjectTypes
        get() = ObjectTypes(
            exhibitor = account.exhibitorRole == ExhibitorRole.Owner,
            isOrphan = account.exhibitorRole == null,
            exhibitorMember = account.exhibitorRole != null && account.exhibitorRole != ExhibitorRole.Owner,
            isSpeaker = account.isSpeaker,
            isModerator = account.isModerator,
            isBuyer = account.isBuyer
        )
    override val analyticsAdditionalObjectTypes: ObjectTypes? = null
    override val analyticsAdditionalId: Long? = null

    override fun equalData(other: FavoriteInterface): Boolean {
        if (this === other) return true
        if (other !is Account) return false
        return account == other.account && exhibitor == other.exhibitor && isFavorite == other.isFavorite
    }

    /**
     * Toggles the mark on the server: clears it when set, sets it otherwise.
     */
    override suspend fun favoriteChangeRequest(): Resource<Unit> =
        if (isFavorite) {
            ApiServiceRepository.apiAuthorizedRepository.personFavoriteClear(account.id)
        } else {
            ApiServiceRepository.apiAuthorizedRepository.personFavoriteSet(account.id)
        }

    override fun updateDBFavouriteState(repository: RepositoryUpdate?, favorite: Boolean?, progress: Boolean) {
        repository?.updateAccountConnection(account.id, favorite, progress)
    }

    override fun searchBaseFields(text: String): Boolean =
        account.title.contains(text, true) ||
            account.company?.contains(text, true) == true ||
            account.position?.contains(text, true) == true ||
            exhibitor?.exhibitor?.company?.contains(text, true) == true

    override fun searchCustomFields(text: String): Boolean = false

    /**
     * The message button shows for another person who takes messages, when messaging is on and the
     * user may message them.
     */
    fun displayMessageAction(user: UserAccount?): Boolean {
        val config = AppDelegate.instance.config
        return user != null && user.account.id != id && config?.isEnableMessaging == true &&
            messageEnable && isEnableSendMessage(config.userPermissions)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(account, flags)
        dest.writeParcelable(exhibitor, flags)
        dest.writeValue(favorite)
        dest.writeValue(progress)
        dest.writeParcelable(visitorCategory, flags)
        dest.writeList(customFields)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Account> {
            override fun createFromParcel(source: Parcel): Account = Account(
                source.readParcelable(AccountEntity::class.java.classLoader)!!,
                source.readParcelable(ExhibitorCategoryHelper::class.java.classLoader),
                source.readValue(Long::class.java.classLoader) as Long?,
                source.readValue(Long::class.java.classLoader) as Long?,
                source.readParcelable(VisitorCategoryEntity::class.java.classLoader),
                source.readArrayList(CustomFieldEntity::class.java.classLoader) as List<CustomFieldEntity>?,
            )

            override fun newArray(size: Int): Array<Account?> = arrayOfNulls(size)
        }

        /**
         * The account column whose serialized name (or one of its alternates) is name; null for a
         * name that only custom fields carry.
         */
        fun fieldForName(name: String): Field? = AccountEntity::class.java.declaredFields.firstOrNull { field ->
            field.getAnnotation(SerializedName::class.java)?.let { it.value == name || name in it.alternate } == true
        }

        /**
         * Builds an account from the flat columns a meeting query reads for each participant.
         */
        fun composeAccount(helper: AccountHelper): Account = Account(helper.toAccountEntity())

        /**
         * The person the server finds for a scanned code (GET account/getByBarcode); null when it
         * finds none or cannot be reached.
         */
        suspend fun fromExternalCode(code: String): Account? =
            ApiServiceRepository.apiAuthorizedRepository.personByBarcode(code).data
                ?.takeIf { it.error == null }?.let { Account(it) }

        /**
         * The person of a badge read as several parts. The badge format is not defined, so the parts
         * are looked up as one code, joined as they were scanned.
         */
        suspend fun fromBarcode(parts: List<String>): Account? = fromExternalCode(parts.joinToString(","))
    }
}
