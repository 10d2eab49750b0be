package com.teldelor.demo.session

import com.teldelor.demo.launch.StubServer
import com.teldelor.demo.launch.idleUntil
import com.teldelor.demo.launch.signIn
import com.teldelor.demo.synchronization.SynchroManager
import com.teldelor.demo.tools.db.entity.helpers.SessionDbModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.HttpURLConnection
import java.net.URI
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class SessionBasketTest {
    @Test
    fun basketItemAddedAndRemoved() {
        val app = signIn()
        val model = openSessions()
        fun paid() = model.presentedItems.value!!.map { it.item }.filterIsInstance<SessionDbModel>().singleOrNull { it.id == 703L }
        model.selectDay(model.days.value!![1])
        idleUntil { paid()?.isPaid == true }
        model.addToBasket(paid()!!)
        idleUntil { model.successBasketSession.value != null && paid()!!.inBasket }
        // The user takes it out on the web shop's basket page; the next sync of the user's data drops it.
        var status = 0
        thread {
            val web = URI("${StubServer.url}/api/session/basket/remove").toURL().openConnection() as HttpURLConnection
            web.requestMethod = "POST"
            web.doOutput = true
            web.outputStream.use { it.write("id=${app.userId}&token=${app.userToken}&session=703".toByteArray()) }
            status = web.responseCode
        }.join()
        assertEquals(200, status)
        val sync = CoroutineScope(Dispatchers.Main).async { SynchroManager.getInstance().startBGSynchro(RuntimeEnvironment.getApplication()) }
        idleUntil { sync.isCompleted && !paid()!!.inBasket }
    }
}
