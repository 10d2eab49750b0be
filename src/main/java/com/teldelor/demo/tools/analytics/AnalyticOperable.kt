package com.teldelor.demo.tools.analytics

/**
 * An object that can describe itself for an analytics record.
 */
interface AnalyticOperable {
    val analyticDescriptionData: AnalyticOperableData
}

interface FirebaseExceptionListener {
    fun onFirebaseException(throwable: Throwable)
}
