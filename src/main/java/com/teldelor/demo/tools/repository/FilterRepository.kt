package com.teldelor.demo.tools.repository

import android.util.Log

import com.teldelor.demo.filterable.manager.Filter
import com.teldelor.demo.filterable.manager.FilterDataModel
import com.teldelor.demo.filterable.manager.FilterItemInterface
import com.teldelor.demo.tools.request.ApiRequest
import com.teldelor.libraries.utils.networking.ApiV2Response
import com.teldelor.libraries.utils.networking.Resource
import com.teldelor.libraries.utils.networking.ResponseHandler

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

import net.grandcentrix.tray.AppPreferences

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The filter groups of the lists (exhibitors, products, brands, participants, sessions), read from
 * the "new front" API on the event's web URL for the signed-in user. The last answer of each list
 * is kept in the preferences, so the filters are there offline and before the request returns.
 * A list that was handed a checkedFlow takes its checked ids from it instead of loading filters.
 */
class FilterRepository(
    private val preferences: AppPreferences,
    webUrl: String,
    val user: Long?,
    private var token: String?,
    private val userAgent: String,
    val checkedFlow: Flow<List<Long>>?,
    private val job: Job = SupervisorJob(),
) : CoroutineScope by CoroutineScope(job + Dispatchers.IO) {

    enum class FilterType(val path: String) {
        Exhibitors("exhibitors"),
        Products("products"),
        Brands("brands"),
        Delegates("visitors"),
        Sessions("sessions"),
    }

    /**
     * The groups of one list. Each field is one kind of group; missing ones are left out.
     */
    data class FiltersResponse(
        @SerializedName("is_new") val isNew: Filter.IsNewFilterItem? = null,
        @SerializedName("country") val country: Filter.Country? = null,
        @SerializedName("categories") val categories: List<Filter.Category>? = null,
        @SerializedName("category_groups") val categoryGroups: List<Filter.CategoryGroup>? = null,
        @SerializedName("custom_categories") val customCategories: List<Filter.CustomFilterItem>? = null,
        @SerializedName("custom_fields") val customFields: List<Filter.CustomFieldFilterItem>? = null,
        @SerializedName("parent_exhibitor") val parentExhibitor: Filter.ParentExhibitor? = null,
    ) {
        fun toDataModel() = FilterDataModel(
            listOfNotNull<FilterItemInterface>(isNew, country, parentExhibitor) +
                categories.orEmpty() + categoryGroups.orEmpty() + customCategories.orEmpty() + customFields.orEmpty()
        )
    }

    interface Api {
        @GET("api/v2/filters/{type}")
        suspend fun filters(
            @Path("type") type: String,
            @Query("lang") language: String,
            @Header("x-auth-token") token: String?,
        ): ApiV2Response<FiltersResponse>
    }

    private val api = ApiRequest.buildRetrofit(
        apiUrl = webUrl.let { if (it.endsWith("/")) it else "$it/" },
        interceptor = null,
        userAgent = userAgent,
    ).create(Api::class.java)

    private val responseHandler = ResponseHandler()
    private val gson = Gson()

    private val filters: Map<FilterType, MutableStateFlow<FilterDataModel?>> =
        FilterType.values().associateWith { type -> MutableStateFlow(stored(type)?.toDataModel()) }

    fun setToken(token: String?) {
        this.token = token
    }

    /**
     * Loads the filters of every list; each answer replaces the stored one. A failed request
     * keeps what was stored.
     */
    fun getAllFilters(language: String) {
        FilterType.values().forEach { type ->
            launch {
                val result = responseHandler.handleRequest { api.filters(type.path, language, token) }
                when (val status = result.status) {
                    Resource.Status.Success -> result.data?.data?.let { response ->
                        preferences.put(key(type), gson.toJson(response))
                        filters.getValue(type).value = response.toDataModel()
                    }
                    is Resource.Status.Error -> Log.e(TAG, "filters ${type.path}: ${result.error}", status.error.exception)
                    Resource.Status.Loading -> {}
                }
            }
        }
    }

    fun getExhibitorFilters(callback: (FilterDataModel) -> Unit) = deliver(FilterType.Exhibitors, callback)

    fun getProductFilters(callback: (FilterDataModel) -> Unit) = deliver(FilterType.Products, callback)

    fun getBrandFilters(callback: (FilterDataModel) -> Unit) = deliver(FilterType.Brands, callback)

    fun getDelegateFilters(callback: (FilterDataModel) -> Unit) = deliver(FilterType.Delegates, callback)

    fun getSessionFilters(callback: (FilterDataModel) -> Unit) = deliver(FilterType.Sessions, callback)

    /**
     * The callback gets the filters on the main thread as soon as the list has any.
     */
    private fun deliver(type: FilterType, callback: (FilterDataModel) -> Unit) {
        launch(Dispatchers.Main) {
            callback(filters.getValue(type).filterNotNull().first())
        }
    }

    private fun stored(type: FilterType): FiltersResponse? = try {
        preferences.getString(key(type), null)?.let { gson.fromJson(it, FiltersResponse::class.java) }
    } catch (e: Exception) {
        null
    }

    private fun key(type: FilterType) = "$PREFERENCE_PREFIX${type.path}"

    fun cancel() {
        job.cancel()
    }

    companion object {
        private const val TAG = "FilterRepository"
        private const val PREFERENCE_PREFIX = "filters_"
    }
}
