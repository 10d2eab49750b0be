/*
 * Joins a stored session with its category, type, tags, speakers, moderators and the user's marks
 * into one schedule item. The schedule places it by the SessionSealed start, end and title. In the
 * favorite flow, favoriteChangeRequest sends set or clear according to the current mark and
 * updateDBFavouriteState stores the result. The speaker and moderator wrappers are assigned by
 * callers after loading and are not parcelled.
 */
package com.teldelor.demo.tools.db.entity.helpers

import android.os.Parcelable
import androidx.annotation.StringRes
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.demo.tools.analytics.ObjectTypes
import com.teldelor.demo.tools.db.entity.common.SessionCategoryEntity
import com.teldelor.demo.tools.db.entity.common.SessionEntity
import com.teldelor.demo.tools.db.entity.common.SessionTypeEntity
import com.teldelor.demo.tools.db.entity.common.TagEntity
import com.teldelor.demo.tools.db.entity.user.UserSessionRatingEntity
import com.teldelor.demo.tools.db.repository.RepositoryUpdate
import com.teldelor.demo.tools.request.networking.ApiServiceRepository
import com.teldelor.libraries.utils.networking.Resource
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import java.time.ZonedDateTime

/**
 * A session as the programme and its profile show it: the stored session with its track, type,
 * tags, speakers and moderators, and the user's marks (favorite, basket, bought, rating).
 */
@Parcelize
data class SessionDbModel(
    val session: SessionEntity,
    override val category: SessionCategoryEntity? = null,
    val sessionType: SessionTypeEntity? = null,
    val tags: List<TagEntity> = emptyList(),
    val speakers: List<Account> = emptyList(),
    val moderators: List<Account> = emptyList(),
    val favorite: Boolean = false,
    val progress: Boolean = false,
    val inBasket: Boolean = false,
    val bought: Boolean = false,
    val rating: UserSessionRatingEntity? = null,
    /**
     * Why the user may not schedule or buy the session, as a string resource; null when nothing
     * stands in the way.
     */
    @StringRes val accessRestrictionMessage: Int? = null,
) : SessionSealed, Parcelable {

    /**
     * Copied from the session when the object is built and not written to the parcel; a copy read
     * back takes it from the session again.
     */
    @IgnoredOnParcel
    override val id: Long = session.id
    override val start: ZonedDateTime get() = session.start
    override val end: ZonedDateTime get() = session.end
    /**
     * A null title becomes an empty string, because the schedule needs a non-null title.
     */
    override val title: String get() = session.title.orEmpty()
    override val isOnline: Boolean get() = session.online
    override val exhibitorId: Long? get() = session.exhibitor
    override val isFavorite: Boolean get() = favorite
    override val progressUpdate: Boolean get() = progress

    val location: String? get() = session.location
    val description: String? get() = session.description
    val onlineUrl: String? get() = session.onlineExternal
    val logoUrl: String? get() = session.logo

    /**
     * The recording of a session shown on demand.
     */
    val demoUrl: String? get() = session.onlineExternal.takeIf { session.onlineType == SessionOnlineType.OnDemand }

    /**
     * Builds the track from the category's id, title and colour and leaves the order empty; gives
     * null when there is no category.
     */
    val track: SessionTrack? get() = category?.let { SessionTrack(it.id, it.title, it.color) }

    /**
     * A priced session that the user has not bought yet goes through the basket.
     */
    val isPaid: Boolean get() = (session.price ?: 0.0) > 0.0 && !bought

    /**
     * Filled in by callers for the filters and not parcelled, so a copy read back starts with
     * empty lists for both wrappers.
     */
    @IgnoredOnParcel
    var speakersWrap: List<FilterItemWrapper<Account>> = emptyList()

    @IgnoredOnParcel
    var moderatorsWrap: List<FilterItemWrapper<Account>> = emptyList()

    override val analyticObjectType: AnalyticObjectType get() = AnalyticObjectType.Session
    override val analyticElementObjectTypes: ObjectTypes? get() = null
    override val analyticsAdditionalId: Long? get() = null
    override val analyticsAdditionalObjectTypes: ObjectTypes? get() = null

    /**
     * Compares the session, the marks and the people, but not the rating, tags, type, category or
     * restriction message, so a change to those alone does not redraw a row.
     */
    override fun equalData(other: FavoriteInterface): Boolean =
        other is SessionDbModel && session == other.session && favorite == other.favorite &&
            progress == other.progress && inBasket == other.inBasket && bought == other.bought &&
            speakers == other.speakers && moderators == other.moderators

    /**
     * Sends clear when the session is already a favorite and set otherwise.
     */
    override suspend fun favoriteChangeRequest(): Resource<Unit> =
        if (isFavorite) {
            ApiServiceRepository.apiAuthorizedRepository.sessionFavoriteClear(id)
        } else {
            ApiServiceRepository.apiAuthorizedRepository.sessionFavoriteSet(id)
        }

    /**
     * Writes only when a repository is present, and passes a null favorite on unchanged.
     */
    override fun updateDBFavouriteState(repository: RepositoryUpdate?, favorite: Boolean?, progress: Boolean) {
        repository?.updateSessionFavorite(id, favorite, progress)
    }
}
