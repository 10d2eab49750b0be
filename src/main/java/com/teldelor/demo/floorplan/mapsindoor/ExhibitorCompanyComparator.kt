/*
 * Orders AccountLight values by their exhibitor's company using compareValues, which puts null
 * before any non-null value.
 */
package com.teldelor.demo.floorplan.mapsindoor

import java.util.Comparator

class ExhibitorCompanyComparator : Comparator<AccountLight> {
    override fun compare(a1: AccountLight, a2: AccountLight): Int =
        compareValues(a1.exhibitor.company, a2.exhibitor.company)
}
