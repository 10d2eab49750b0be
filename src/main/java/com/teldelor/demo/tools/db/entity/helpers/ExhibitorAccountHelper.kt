/*
 * Presents an exhibitor to the permission checks as if it were an account. The interface values
 * are read from the owner account when one is stored and from the exhibitor row otherwise.
 */
package com.teldelor.demo.tools.db.entity.helpers

import android.os.Parcelable
import com.teldelor.demo.interfaces.PermissionParametersInterface
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.entity.common.ExhibitorCategoryEntity
import com.teldelor.demo.tools.db.entity.common.ExhibitorEntity
import com.teldelor.demo.tools.db.entity.common.SponsorEntity
import com.teldelor.demo.tools.db.entity.common.TagEntity
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * The exhibitor that a product or a brand belongs to, with its sponsorship and its owner account,
 * whose permissions decide what the user may do with it.
 */
@Parcelize
data class ExhibitorAccountHelper(
    override val exhibitor: ExhibitorEntity,
    override val category: ExhibitorCategoryEntity? = null,
    override val tags: List<TagEntity> = emptyList(),
    val sponsor: SponsorEntity? = null,
    val account: AccountEntity? = null,
) : Exhibitor(), PermissionParametersInterface, AccountInteractionPermission, Parcelable {
    /**
     * Taken from the exhibitor's account column when the object is built and left out of the
     * parcel, so it is worked out again when a copy is read back.
     */
    @IgnoredOnParcel
    override val accountId: Long? = exhibitor.account
    override val isPerson: Boolean get() = false
    override val accountCategory: Long? get() = account?.category
    override val exhibitorCategory: Long? get() = exhibitor.categoryId
    /**
     * When no owner account is stored, both this and meetingEnable give true, so messaging and
     * meetings count as enabled.
     */
    override val messageEnable: Boolean get() = account?.messageEnable ?: true
    override val meetingEnable: Boolean get() = account?.meetingEnable ?: true
    override val roles: List<Long>? get() = account?.rolesList
    override val title: String? get() = exhibitor.company
}
