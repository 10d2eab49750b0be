/*
 * Turns a snapshot of rating forms into display containers on the default dispatcher, validating
 * each form first when asked. invoke forwards its constructor values to a private list extension,
 * which maps each form to a RatingItemContainer stamped with the color and file timestamps and
 * raises the shared BooleanRef when a form still has an error.
 */
package com.teldelor.demo.meeting.ratings.edit

import com.teldelor.demo.meeting.ratings.edit.model.RatingFormInterface
import com.teldelor.demo.meeting.ratings.edit.model.RatingItemContainer
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateCustomFieldsItems(
    private val list: CopyOnWriteArrayList<RatingFormInterface>,
    private val validate: Boolean,
    private val clearErrorForm: RatingFormInterface?,
    private val colorTime: Long,
    private val fileTime: Long,
    private val hasValidErrorResult: Ref.BooleanRef
) {
    // Builds the rating items on the default dispatcher.
    suspend operator fun invoke(): List<RatingItemContainer> = withContext(Dispatchers.Default) {
        list.updateCustomFieldsItems(
            validate,
            clearErrorForm,
            colorTime,
            fileTime,
            hasValidErrorResult
        )
    }
}

/**
 * When validating, every field is validated except clearErrorForm, whose error is cleared;
 * hasValidErrorResult turns true if any field keeps an error.
 */
private fun List<RatingFormInterface>.updateCustomFieldsItems(
    validate: Boolean,
    clearErrorForm: RatingFormInterface?,
    colorTime: Long,
    fileTime: Long,
    hasValidErrorResult: Ref.BooleanRef
): List<RatingItemContainer> = map { item ->
    if (validate) {
        if (clearErrorForm != null && item.name == clearErrorForm.name) item.clearError() else item.validate()
    }
    // This check runs even when validate is false, so errors left from an earlier pass still raise
    // the flag. The flag is only ever set to true here, never cleared.
    if (item.hasValidateError) hasValidErrorResult.element = true
    RatingItemContainer(item, colorTime, fileTime)
}
