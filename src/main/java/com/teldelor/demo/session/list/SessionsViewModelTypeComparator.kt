/*
 * Sorts session type entities by the natural order of their titles; T plays no part in the
 * comparison.
 */
package com.teldelor.demo.session.list

import com.teldelor.demo.tools.db.entity.common.SessionTypeEntity

class SessionsViewModelTypeComparator<T> : Comparator<SessionTypeEntity> {
  override fun compare(a: SessionTypeEntity, b: SessionTypeEntity): Int {
    return compareValues(a.title, b.title)
  }
}
