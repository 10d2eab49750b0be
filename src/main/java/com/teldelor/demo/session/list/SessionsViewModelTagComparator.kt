/*
 * Sorts tag entities by the natural order of their titles; T plays no part in the comparison.
 */
package com.teldelor.demo.session.list

import com.teldelor.demo.tools.db.entity.common.TagSessionEntity

class SessionsViewModelTagComparator<T> : Comparator<TagSessionEntity> {
  override fun compare(a: TagSessionEntity, b: TagSessionEntity): Int {
    return compareValues(a.title, b.title)
  }
}
