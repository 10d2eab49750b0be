/*
 * Pins how ResponseHandler.handleRequest turns the outcome of a suspend block into a Resource. A
 * returned value becomes Success with data and no error, and each kind of exception becomes an
 * Error status carrying an ErrorCodes entry. HTTP failures are built as Retrofit HttpExceptions
 * around a JSON error body, and the message comes from that body when it has one. Cancellation
 * must escape instead of becoming an error, so that coroutine cancellation still reaches callers.
 */
package com.teldelor.libraries.utils

import com.google.gson.JsonSyntaxException
import com.teldelor.libraries.utils.networking.ApiError
import com.teldelor.libraries.utils.networking.ErrorCodes
import com.teldelor.libraries.utils.networking.Resource
import com.teldelor.libraries.utils.networking.ResponseHandler
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class ResponseHandlerTest {
    private fun <T> handle(request: suspend () -> T) = runBlocking { ResponseHandler().handleRequest(request) }

    /**
     * Retrofit's Response.error gives a response whose status text is "Response.error()", which is
     * what remains when the body has no message.
     */
    private fun httpError(code: Int, body: String) =
        HttpException(Response.error<Any>(code, body.toResponseBody("application/json".toMediaType())))

    private fun Resource<*>.errorCode() = (status as Resource.Status.Error).error

    @Test
    fun successCarriesTheData() {
        val resource = handle { listOf(1, 2) }

        assertEquals(Resource.Status.Success, resource.status)
        assertEquals(listOf(1, 2), resource.data)
        assertNull(resource.error)
    }

    @Test
    fun httpErrorsTakeTheServersMessage() {
        val notFound = handle { throw httpError(404, """{"code": 404, "message": "No such event"}""") }
        assertTrue(notFound.errorCode() is ErrorCodes.NotFound)
        assertEquals("No such event", notFound.errorCode().message)
        assertEquals("No such event", notFound.error)

        // "msg" is the other spelling of the message; a body without one leaves the HTTP status text.
        val server = handle { throw httpError(500, """{"id": 9, "msg": "Try later"}""") }
        assertTrue(server.errorCode() is ErrorCodes.HttpError)
        assertEquals("Try later", server.error)
        // The "<html>" body yields no message, so the status text is kept.
        assertEquals("Response.error()", handle { throw httpError(502, "<html>") }.error)
    }

    @Test
    fun failuresWithoutResponseMapToTheirKind() {
        val timeout = handle { throw SocketTimeoutException() }
        assertTrue(timeout.errorCode() is ErrorCodes.SocketTimeOut)
        assertEquals(ApiError.timeoutException.message, timeout.error)

        // An unknown host counts as no connection, not as an unknown error.
        assertTrue(handle { throw UnknownHostException("api") }.errorCode() is ErrorCodes.NoConnection)

        val parse = JsonSyntaxException("bad json")
        val unknown = handle { throw parse }.errorCode()
        assertTrue(unknown is ErrorCodes.Unknown)
        // An exception with no mapping is kept in the Unknown code as the very same instance.
        assertSame(parse, unknown.exception)
    }

    @Test(expected = CancellationException::class)
    fun cancellationIsNotTurnedIntoAnError() {
        handle { throw CancellationException("left") }
    }
}
