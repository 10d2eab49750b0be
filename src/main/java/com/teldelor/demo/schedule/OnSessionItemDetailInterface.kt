package com.teldelor.demo.schedule

import com.teldelor.demo.tools.db.entity.helpers.MeetingDbModel

/**
 * The schedule screen that shows the detail of an item picked in one of its pages.
 */
interface OnSessionItemDetailInterface {
    fun showModelDetail(model: MeetingDbModel)
}
