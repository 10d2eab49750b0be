/*
 * Sorts menu items ascending by bottomNavigationOrder; both elements are cast to
 * ApplicationMenuItemBase, so any other type throws ClassCastException.
 */
package com.teldelor.demo.main

import com.teldelor.demo.models.menu.ApplicationMenuItemBase

internal class BottomNavigationOrderComparator<T>:Comparator<T>{
	override fun compare(o1: T, o2: T): Int {
		return compareValues(
			(o1 as ApplicationMenuItemBase).bottomNavigationOrder,
			(o2 as ApplicationMenuItemBase).bottomNavigationOrder
		)
	}
}
