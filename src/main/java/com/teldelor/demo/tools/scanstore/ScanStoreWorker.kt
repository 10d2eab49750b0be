package com.teldelor.demo.tools.scanstore

import android.content.Context
import android.util.Log

import androidx.annotation.Keep
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import com.teldelor.demo.app.EPApplication
import com.google.firebase.crashlytics.FirebaseCrashlytics

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Kept from shrinking because WorkManager creates the worker by its class name.
 */
@Keep
class ScanStoreWorker(context: Context,
                      workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {
	private val errorHandler = CoroutineExceptionHandler { _, throwable ->
		Log.e(TAG, "handler", throwable)
		FirebaseCrashlytics.getInstance().recordException(throwable)
	}
	private val contextDefault = Dispatchers.Default + errorHandler

	/**
	 * Returns success once sendScans got every scan through, retry while one could not reach the
	 * server. An exception from sendScans leaves withContext instead of producing a result.
	 */
	override suspend fun doWork(): Result = withContext(contextDefault) {
		if (EPApplication.epApp.prepareAppDelegate().scanStoreManager.sendScans()) Result.success() else Result.retry()
	}

	companion object {
		private val TAG = ScanStoreWorker::class.java.simpleName
	}
}
