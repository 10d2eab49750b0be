package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.models.config.Config
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.extension.isEnableViewProfile

/**
 * The accounts whose profile the user may open: those the user's permissions let them view, and
 * those in excludedContent (the user's scanned contacts), whatever the permissions say.
 */
fun List<Account>.filterViewProfile(config: Config?, excludedContent: List<Long>): List<Account> =
    filter { excludedContent.contains(it.id) || it.isEnableViewProfile(config?.userPermissions) }
