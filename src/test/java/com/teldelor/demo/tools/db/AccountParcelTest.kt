/*
 * Writes an Account with one custom field into a Parcel and reads it back, checking that the id,
 * the favorite value and the custom fields survive the round trip.
 */
package com.teldelor.demo.tools.db

import android.os.Parcel
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.entity.common.CustomFieldEntity
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.FieldType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountParcelTest {
    @Test
    fun anAccountReadBackFromItsParcelKeepsItsCustomFields() {
        val field = CustomFieldEntity(102, "badge_color", "Badge colour", FieldType.Text, "blue")
        val parcel = Parcel.obtain()
        parcel.writeParcelable(Account(AccountEntity(id = 102, firstName = "Omar"), favorite = 1, customFields = listOf(field)), 0)
        // Writing leaves the position at the end of the data; without rewinding, readParcelable
        // would start reading from there.
        parcel.setDataPosition(0)
        // The class loader lets the parcel find the Account class when it recreates the object.
        val restored = parcel.readParcelable<Account>(Account::class.java.classLoader)!!
        parcel.recycle()
        assertEquals(Triple(102L, 1L, listOf(field)), Triple(restored.account.id, restored.favorite, restored.customFields))
    }
}
