/*
 * Wraps another track comparator and breaks its ties by title, so two tracks that the wrapped
 * comparator ranks equal are then sorted by title.
 */
package com.teldelor.demo.session.list

import com.teldelor.demo.tools.db.entity.helpers.SessionTrack

class SessionsViewModelThenByTitleComparator<T : SessionTrack> (private val thisThenBy: Comparator<T>) : Comparator<T> {
  override fun compare(a: T, b: T): Int {
    val previousCompare = thisThenBy.compare(a, b)
    return if (previousCompare != 0) previousCompare else compareValues(a.title, b.title)
  }
}
