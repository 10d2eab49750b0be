package com.teldelor.demo.benefits.third

import com.teldelor.demo.benefits.BenefitsWrap

/**
 * A row of the benefits list: a benefit, or one of its documents.
 */
sealed class BenefitContainer {
    data class BenefitItemContainer(val benefit: BenefitsWrap.Benefit, val isExpanded: Boolean) : BenefitContainer()
    data class BenefitDocumentContainer(val document: BenefitsWrap.Document) : BenefitContainer()
}
