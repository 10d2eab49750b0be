/*
 * Looks people up through the authorised API repository. A badge code resolves to account 102 with
 * exhibitor 501, while an unknown account id gives an Error status carrying ErrorCodes.NotFound
 * and the message No account 999.
 */
package com.teldelor.demo.tools.request.networking

import com.teldelor.demo.app.TestDelegate
import com.teldelor.demo.app.await
import com.teldelor.demo.models.User
import com.teldelor.demo.tools.request.ApiRequest
import com.teldelor.libraries.utils.networking.ErrorCodes
import com.teldelor.libraries.utils.networking.Resource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PersonRequestTest {
    @Test
    fun aBadgeGivesItsPersonAnUnknownAccountTheNotFoundError() {
        TestDelegate.withDatabase(101, "tok-101")
        // The request interceptor receives the same user and token as the database before any call
        // is made.
        ApiRequest.updateUserInterceptor(User(User.UserJson(101, "tok-101"), null, 1))
        val repository = ApiServiceRepository.apiAuthorizedRepository

        val person = await { ApiServiceRepository.PersonRequest.ByCode("B102").action(repository) }
        assertEquals(Resource.Status.Success, person.status)
        assertEquals(listOf(102L, "Omar", 501L), person.data!!.run { listOf(id, firstName, exhibitorId) })

        val unknown = await { ApiServiceRepository.PersonRequest.ByAccountId(999).action(repository) }
        // The cast fails the test on any status other than Error.
        val status = unknown.status as Resource.Status.Error
        assertTrue(status.error is ErrorCodes.NotFound)
        assertEquals("No account 999", unknown.error)
    }
}
