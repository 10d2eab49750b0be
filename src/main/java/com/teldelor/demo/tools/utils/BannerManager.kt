package com.teldelor.demo.tools.utils

import android.content.Context
import com.teldelor.demo.tools.db.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Holds the work on the sponsorship banners of the opened event database; cancelled when that
 * database is closed.
 */
class BannerManager(private val db: AppDatabase, private val context: Context) :
    CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.IO)
