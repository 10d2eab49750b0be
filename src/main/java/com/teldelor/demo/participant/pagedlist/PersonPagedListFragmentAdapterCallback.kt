/*
 * A callback that accepts an account paged model and does nothing with it.
 */
package com.teldelor.demo.participant.pagedlist

import com.teldelor.demo.tools.db.entity.helpers.AccountPagedModel

val PersonPagedListFragmentAdapterCallback = { _: AccountPagedModel -> }
