package com.teldelor.demo.tools.db.entity.helpers

/**
 * An item whose HTML description is also offered as plain text.
 */
interface DescriptionCleanedInterface {
    val descriptionCleaned: String
}
