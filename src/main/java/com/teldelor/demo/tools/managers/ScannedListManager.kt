/*
 * Keeps a StateFlow of account ids scanned for one event and account. restartScannedJob stores the
 * pair in paramCache, and the init collector passes the latest pair to update. update cancels the
 * previous repository query, clears the list and starts a new query. invoke hands out one shared
 * instance per repository.
 */
package com.teldelor.demo.tools.managers

import android.util.Log
import com.teldelor.demo.tools.db.repository.DbRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest

class ScannedListManager(private val repository: DbRepository) : CoroutineScope by CoroutineScope(
   SupervisorJob()
) {
   companion object {
       private val TAG = ScannedListManager::class.java.simpleName


       @Volatile
       private var instance: ScannedListManager? = null
       operator fun invoke(repository: DbRepository) = synchronized(LOCK) {
           // A repository that is not equal to the current one replaces the shared instance, and
           // otherwise the existing instance is returned.
           if (instance == null || instance?.repository != repository) {
               instance = ScannedListManager(repository)
           }

           instance!!
       }

       private val LOCK = Any()
   }

   private var scannedListJob: Job? = null
   private val _scannedList = MutableStateFlow<List<Long>>(emptyList())
   val scannedAccountIdListStateFlow = _scannedList.asStateFlow()

   private val paramCache = MutableStateFlow<Pair<Long?, Long?>>(null to null)

   init {
       launch {
           paramCache.mapLatest {
               update(it.first, it.second)
           }.launchIn(this)
       }
   }

   private fun update(eventId: Long?, accountId: Long?) {
       scannedListJob?.cancel()
       scannedListJob = null
       _scannedList.value = emptyList()
       if (eventId == null || accountId == null) return
       scannedListJob = repository.scannedAccountIdList(eventId, accountId)
           .flowOn(Dispatchers.IO)
           .mapLatest { list ->
               Log.d(TAG, "list: $list")
               // The current account is always added at the end, so an emitted [5, 7] for account
               // 3 becomes [5, 7, 3].
               _scannedList.value = list + listOf(accountId)
           }.launchIn(this)
   }

   fun restartScannedJob(
       event: Long?,
       user: Long?,
   ) {
       Log.d(TAG, "event: $event, user: $user")
       // StateFlow ignores a value equal to its current one, so sending the same pair again does
       // not restart the query.
       paramCache.value = event to user
   }
}
