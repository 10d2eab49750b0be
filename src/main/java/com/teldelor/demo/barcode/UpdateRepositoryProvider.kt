/*
 * A function object that, on each call, returns the update repository held by the application
 * delegate's instance, which may be null.
 */
package com.teldelor.demo.barcode

import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.tools.db.repository.RepositoryUpdate

/**
 * Provider of RepositoryUpdate object
 */
private object UpdateRepositoryProvider : () ->  RepositoryUpdate? {
    override fun invoke(): RepositoryUpdate? = AppDelegate.instance.updateRepository
}
