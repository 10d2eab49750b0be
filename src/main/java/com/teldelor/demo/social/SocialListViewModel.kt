/*
 * Loads a social configuration, starts one search per enabled network that has settings, merges
 * every result into one list and publishes it newest first. The constructor's bit mask picks the
 * networks. Init fetches the config on the IO dispatcher: on success it stores the config in
 * AppDelegate and starts searches, and on failure it reuses the stored config or emits an error
 * event. Each search callback sets its network's bit in finishedSearchTask and hands its posts to
 * handleResponse, which appends them to sourceData and sorts once every started network has
 * replied. A count of started searches drives the progress flow.
 */
package com.teldelor.demo.social

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.models.menu.SocialAppMenuDescription
import com.teldelor.demo.social.model.FacebookSearch
import com.teldelor.demo.social.model.PinterestSearch
import com.teldelor.demo.social.model.SocialConfig
import com.teldelor.demo.social.model.SocialPost
import com.teldelor.demo.social.model.TwitterSearch
import com.teldelor.demo.social.model.YoutubeSearch
import com.teldelor.demo.tools.request.networking.ApiSimpleRepository
import com.teldelor.libraries.utils.ControlledRunner
import com.teldelor.libraries.utils.networking.ApiError
import com.teldelor.libraries.utils.networking.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * socialEnable is an OR of the mask constants below; for example 5 enables Facebook (1) and
 * Twitter (4), so only their configs are searched.
 */
@Suppress("PrivatePropertyName")
class SocialListViewModel constructor(private val socialEnable: Int) : ViewModel() {
    companion object {
        // Bit flags of the enabled social networks
        private const val FacebookMask = 1 shl 0
        private const val YoutubeMask = 1 shl 1
        private const val TwitterMask = 1 shl 2
        private const val PinterestMask = 1 shl 3
        val TAG: String = SocialListViewModel::class.java.simpleName
    }

    /**
     * Collects posts from every response in arrival order; the addAll in handleResponse and the
     * sort in update both lock this view model.
     */
    val sourceData = arrayListOf<SocialPost>()

    /**
     * Receives a new list built by sortedByDescending, so observers never hold sourceData itself.
     */
    private val _presentItems = MutableLiveData<List<SocialPost>>()
    val presentItems: LiveData<List<SocialPost>> = _presentItems

    private val controlled = ControlledRunner<List<SocialPost>>()

    /**
     * A successful config request posts an event with an empty message; a failed one with no
     * stored config posts the API error message.
     */
    private val _error = MutableLiveData<SingleEventInfo<String>>()
    val error: LiveData<SingleEventInfo<String>>
        get() = _error

    /**
     * Starts true so a loading state shows before the config request finishes; setProgressValue
     * keeps it equal to progressValue > 0.
     */
    private val _progress = MutableStateFlow(true)
    val progress: StateFlow<Boolean> = _progress.asStateFlow()

    private var progressValue = 0
    /**
     * Bits of networks that were started; finishedSearchTask gathers the bits of networks that
     * replied at least once, and handleResponse compares the two.
     */
    private var fullMask = 0
    private var finishedSearchTask = 0

    /**
     * prepareSocialConfig joins these before starting new searches; each field holds only the last
     * job launched for its network.
     */
    private var facebookJob: Job? = null
    private var pinterestJob: Job? = null
    private var youtubeJob: Job? = null
    private var twitterJob: Job? = null

    /**
     * Grows by search.count per started search and drops by one per response; it is only ever
     * checked for zero.
     */
    private var requestCounter: Int = 0

    /**
     * Runs in viewModelScope, where the counter and progress changes happen. A failed response is
     * only logged but still counts toward completion, because its bit was set before this call.
     */
    fun handleResponse(postList: List<SocialPost>?, error: ApiError?) {
        viewModelScope.launch {
            requestCounter--

            if (error == null) {
                postList?.let { list ->
                    withContext(Dispatchers.Default) {
                        synchronized(this@SocialListViewModel) {
                            sourceData.addAll(list)
                        }
                    }
                }

            } else {
                Log.e(TAG, "handleResponse: error: ${error.message}")
            }

            try {
                // Needs every started network to have replied at least once: with fullMask 5 and
                // only Facebook back the bits are 1, so no update; after Twitter replies 5 == 5,
                // and every later response sorts again.
                if (finishedSearchTask == fullMask) {
                    update()
                }
            } finally {
                // Each response lowers the progress count once, also when a newer update cancels
                // this one. Two started networks give 2, and progress ends after both reply.
                setProgressValue(progressValue - 1)
            }
        }
    }

    /**
     * Stores the config globally so a later failed config request can fall back to it, and waits
     * for earlier search jobs before new searches start.
     */
    private fun prepareSocialConfig(config: SocialConfig) {
        viewModelScope.launch {
            AppDelegate.instance.socialData = config

            facebookJob?.join()
            pinterestJob?.join()
            youtubeJob?.join()
            twitterJob?.join()

            startSocialRequests(config)
        }
    }

    init {
        requestData()
    }

    private fun requestData() {
        viewModelScope.launch {
            requestSocialConfig()
        }
    }

    /**
     * The whole repository call runs on the IO dispatcher; the Loading status is ignored, which
     * leaves progress true and shows no list.
     */
    private suspend fun requestSocialConfig() =
        withContext(Dispatchers.IO) {
            val apiRepository = ApiSimpleRepository()
            val request = apiRepository.socialConfig()

            when (val status = request.status) {
                Resource.Status.Success -> {
                    _error.postValue(SingleEventInfo(""))
                    request.data?.also {
                        prepareSocialConfig(it)
                    }
                }
                is Resource.Status.Error -> {
                    // Falls back to the config stored by an earlier success; only without one is
                    // the error shown, and progress then stays true because no search lowers it.
                    AppDelegate.instance.socialData.let {
                        if (it == null) {
                            _error.postValue(SingleEventInfo(status.error.message))
                        } else {
                            startSocialRequests(it)
                        }
                    }
                }
                Resource.Status.Loading -> {
                }
            }
        }


    /**
     * Clamps at zero, so a reply beyond the raised count, such as progressValue 0 and value -1,
     * stores 0 and emits false instead of going negative.
     */
    private fun setProgressValue(value: Int) {
        progressValue = Integer.max(value, 0)
        _progress.value = progressValue > 0
    }

    fun startSocialRequests(socialData: SocialConfig) {

        if ((socialEnable and FacebookMask) > 0)
            socialData.facebook?.also { facebookConfig ->
                fullMask = fullMask or FacebookMask

                val search = FacebookSearch(facebookConfig)
                requestCounter += search.count
                // Progress is raised before the IO job is launched, so the request's reply cannot
                // lower it first.
                viewModelScope.launch {
                    setProgressValue(progressValue + 1)
                    facebookJob = viewModelScope.launch(Dispatchers.IO) {
                        search.request { list, error ->
                            synchronized(this@SocialListViewModel) {
                                // Set under the same lock that guards sourceData, before
                                // handleResponse moves the rest into viewModelScope.
                                finishedSearchTask = finishedSearchTask or FacebookMask
                            }
                            handleResponse(list, error)
                        }
                    }
                }
            }

        if ((socialEnable and PinterestMask) > 0)
            socialData.pinterest?.also { pinterestConfig ->
                fullMask = fullMask or PinterestMask

                val search = PinterestSearch(pinterestConfig)
                requestCounter += search.count
                viewModelScope.launch {
                    setProgressValue(progressValue + 1)
                    pinterestJob = viewModelScope.launch(Dispatchers.IO) {
                        search.request { list, error ->
                            synchronized(this@SocialListViewModel) {
                                finishedSearchTask = finishedSearchTask or PinterestMask
                            }
                            handleResponse(list, error)
                        }
                    }
                }
            }

        if ((socialEnable and YoutubeMask) > 0)
            // YouTube can have several configs; each starts its own search and raises progress
            // once, all share the YouTube bit, and youtubeJob keeps only the last job.
            socialData.youtube.forEach { youtubeConfig ->
                fullMask = fullMask or YoutubeMask

                val search = YoutubeSearch(youtubeConfig)
                requestCounter += search.count
                viewModelScope.launch {
                    setProgressValue(progressValue + 1)
                    youtubeJob = viewModelScope.launch(Dispatchers.IO) {
                        search.request { list, error ->
                            synchronized(this@SocialListViewModel) {
                                finishedSearchTask = finishedSearchTask or YoutubeMask
                            }
                            handleResponse(list, error)
                        }
                    }
                }
            }

        if ((socialEnable and TwitterMask) > 0) {
            socialData.twitter?.also { twitterConfig ->
                fullMask = fullMask or TwitterMask

                val search = TwitterSearch(twitterConfig)
                requestCounter += search.count
                viewModelScope.launch {
                    setProgressValue(progressValue + 1)
                    twitterJob = viewModelScope.launch(Dispatchers.IO) {
                        search.request { list, error ->
                            synchronized(this@SocialListViewModel) {
                                finishedSearchTask = finishedSearchTask or TwitterMask
                            }
                            handleResponse(list, error)
                        }
                    }
                }
            }
        }

        // When no search was counted and nothing was loaded before, progress is cleared and an
        // empty list is published so the screen leaves its loading state.
        if (requestCounter == 0 && sourceData.isEmpty()) {
            viewModelScope.launch {
                setProgressValue(0)
                update()
            }
        }
    }

    /**
     * Sorts a copy of sourceData newest first by time on the Default dispatcher under the view
     * model lock, running through ControlledRunner's cancelPreviousThenRun; setting LiveData value
     * here relies on callers being in viewModelScope.
     */
    private suspend fun update() {
        val list = controlled.cancelPreviousThenRun {
            withContext(Dispatchers.Default) {
                synchronized(this@SocialListViewModel) { sourceData.sortedByDescending { it.time } }
            }
        }
        _presentItems.value = list
    }

    /**
     * Holds the fragment only until the first create call; later calls find it null and build a
     * view model with mask 0.
     */
    class ViewModelFactory(fragment: SocialFragment?) : ViewModelProvider.Factory {
        private var fragment: SocialFragment? = fragment

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            var bit = 0
            fragment?.arguments?.getParcelableArrayList<SocialAppMenuDescription>(
                SocialFragment.ARGUMENT
            )?.also {
                // Maps menu entries to bits; for example a list with Youtube and Pinterest gives 2
                // or 8 = 10.
                bit = (if (it.contains(SocialAppMenuDescription.Facebook)) FacebookMask else 0) or
                        (if (it.contains(SocialAppMenuDescription.Twitter)) TwitterMask else 0) or
                        (if (it.contains(SocialAppMenuDescription.Pinterest)) PinterestMask else 0) or
                        (if (it.contains(SocialAppMenuDescription.Youtube)) YoutubeMask else 0)
            }

            fragment = null
            if (modelClass.isAssignableFrom(SocialListViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return SocialListViewModel(bit) as T
            }
            throw IllegalArgumentException("ViewModel Not Found")
        }
    }
}
