package com.teldelor.demo.tools.utils.links

import android.content.Context
import android.net.Uri
import com.teldelor.demo.models.config.TitleMenuUppercase
import com.teldelor.demo.models.menu.ApplicationMenuInterface
import com.teldelor.demo.tools.db.AppDatabase
import com.teldelor.demo.tools.request.ApiRequest
import com.teldelor.libraries.utils.networking.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The filters that links to the event's front site carry under a hash: read from the database,
 * else asked from the front and stored. Links found in the custom pages are fetched ahead.
 */
class LinkHashRepository(val db: AppDatabase?, val frontUrl: String) :
    CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.IO) {

    interface LinkHashApi {
        @GET("api/v2/links/{hash}")
        suspend fun filtersByHash(@Path("hash") hash: String): LinkHashResponse
    }

    val api: LinkHashApi by lazy {
        ApiRequest.buildRetrofit(if (frontUrl.endsWith("/")) frontUrl else "$frontUrl/", null).create(LinkHashApi::class.java)
    }

    /** Web links in a page's text. */
    val regex = Regex("https?://[^\\s\"'<>]+")

    fun parseCustomBlockMenu(menu: List<ApplicationMenuInterface>?, context: Context, titleMenuUppercase: TitleMenuUppercase) {
        parseCustomBlockMenu(this, menu, titleMenuUppercase)
    }

    /** A link to the front (host) with a hash gets its filters fetched and stored. */
    fun handleUrl(uri: Uri, host: String?) {
        if (host == null || !uri.host.equals(host, ignoreCase = true)) return
        val hash = uri.getQueryParameter("hash") ?: return
        launch { getFiltersByHash(hash) { filters -> filters?.let(QueryFiltersCallback) } }
    }

    /** Hands the filters of hash to callback, null when neither the database nor the front has them. */
    suspend fun getFiltersByHash(hash: String, callback: (List<QueryFilter>?) -> Unit) {
        val stored = withContext(Dispatchers.IO) { db?.linkHashDao()?.getByHash(hash) }
        if (!stored.isNullOrEmpty()) {
            callback(stored.map { it.filter })
            return
        }
        val response = queryFiltersResponse(this, hash)
        val filters = response.data?.takeIf { response.status == Resource.Status.Success }?.let { extractQueryFilters(it) }
        if (filters != null) withContext(Dispatchers.IO) { saveQueryFilters(filters, this@LinkHashRepository, hash) }
        callback(filters)
    }
}
