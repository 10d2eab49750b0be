/*
 * Compares session tracks by ascending order value; T plays no part in the comparison.
 */
package com.teldelor.demo.session.list

import com.teldelor.demo.tools.db.entity.helpers.SessionTrack

class SessionsViewModelOrderComparator<T> : Comparator<SessionTrack> {
  override fun compare(a: SessionTrack, b: SessionTrack): Int {
    return compareValues(a.order, b.order)
  }
}
