/*
 * Creates a meeting on the server and reports the result through a callback. The network call runs
 * on the IO dispatcher. On a successful response it sends a create analytics event, gives the
 * meeting its server id, and starts a child coroutine in the receiver scope that stores the
 * meeting's relations locally. The callback runs right after that launch, so it can fire before
 * the local write finishes.
 */
package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.tools.analytics.AnalyticAction
import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.demo.tools.analytics.AnalyticSourceData
import com.teldelor.demo.tools.db.entity.user.UserMeetingEntity
import com.teldelor.libraries.utils.networking.ApiError
import com.teldelor.libraries.utils.networking.Resource
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * @receiver CoroutineScope
 * @param meeting Meeting object
 * @param hosts List of account id sent invitations from
 * @param guests List of account id sent invitations to
 * @param callback Updated meeting and error message string
 */
suspend fun CoroutineScope.meetingAdd(
    meeting: UserMeetingEntity,
    hosts: List<Long>,
    guests: List<Long>,
    products: List<Long>,
    images: List<Long>,
    medias: List<Long>,
    update: RepositoryUpdate,
    callback: (UserMeetingEntity?, String?) -> Unit
) {
    val ret = withContext(Dispatchers.IO) {
        createMeeting(meeting, hosts, guests, products, images, medias)
    }

    // This starts as the input meeting, so on any failure the callback gets it back unchanged. The
    // same holder is passed to addMeetingRelations.
    val meetingUpdated = Ref.ObjectRef<UserMeetingEntity>().apply { element = meeting }
    val errorMessage = Ref.ObjectRef<String>()

    val status = ret.status
    if (status == Resource.Status.Success) {
        val response = ret.data

        if(response?.status == true) {
            AppDelegate.instance.sendAnalytics(
                AnalyticSourceData(
                    AnalyticAction.Create,
                    AnalyticObjectType.Meeting,
                    response.id.toString(),
                    null,
                    guests.firstOrNull()?.toString()
                )
            )

            meetingUpdated.element = meeting.copy(id = response.id)

            launch(Dispatchers.IO) {
                update.addMeetingRelations(response.id, hosts, guests, products, images, medias, meetingUpdated)
            }
        } else {
            // A false status with no response or no message falls back to the generic error text.
            errorMessage.element = response?.message ?: ApiError.someError.message
        }
    } else if (status is Resource.Status.Error) {
        errorMessage.element = status.error.message
    }

    // A status that is neither Success nor Error gives the unchanged meeting and a null error.
    callback(meetingUpdated.element, errorMessage.element)
}
