/*
 * Sorts AccountLight values by exhibitor company with compareValues, the same ordering that
 * ExhibitorCompanyComparator computes.
 */
package com.teldelor.demo.floorplan.mapsindoor

import java.util.Comparator

class ExhibitorCompanyComparatorAlt : Comparator<AccountLight> {
    override fun compare(a1: AccountLight, a2: AccountLight): Int =
        compareValues(a1.exhibitor.company, a2.exhibitor.company)
}
