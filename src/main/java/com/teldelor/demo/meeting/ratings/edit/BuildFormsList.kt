/*
 * Turns raw form helpers into typed rating form items, keeping input order and skipping helpers
 * that lack a type or a name. While walking the helpers, it asks the view model for the country
 * list when it meets a country field. The caller's flag records that the request was made, so a
 * flag that is already set skips it.
 */
package com.teldelor.demo.meeting.ratings.edit

import com.teldelor.demo.meeting.ratings.edit.model.RatingForm
import com.teldelor.demo.meeting.ratings.edit.model.RatingFormHelper
import com.teldelor.demo.meeting.ratings.edit.model.RoleFormType
import kotlin.jvm.internal.Ref

fun buildFormsList(
    data: List<RatingFormHelper>,
    hasCountriesField: Ref.BooleanRef,
    viewModel: MeetingRatingViewModel,
): MutableList<RatingForm<*>> = mutableListOf<RatingForm<*>>().also {
    data.forEach { m ->
        if (!hasCountriesField.element && m.countryType) {
            hasCountriesField.element = true
            viewModel.requestCountries()
        }

        // A null type or a null name yields null, so three helpers, one without a name, give two
        // items.
        val item = m.type?.let { t ->
            m.name?.let { _ ->
                when (t) {
                    RoleFormType.Text -> RatingForm.Text(m)
                    RoleFormType.Editor -> RatingForm.Editor(m)
                    // Select maps to the multi-selection form.
                    RoleFormType.Select -> RatingForm.SelectMulti(m)
                    RoleFormType.TextArea -> RatingForm.TextArea(m)
                    RoleFormType.RadioGroup -> RatingForm.RadioGroup(m)
                    RoleFormType.CheckBoxGroup -> RatingForm.CheckBoxGroup(m)
                    RoleFormType.CheckBox -> RatingForm.CheckBox(m)
                    RoleFormType.Date -> RatingForm.Date(m)
                    RoleFormType.File -> RatingForm.File(m)
                }
            }
        }
        item?.let { i -> it.add(i) }
    }
}
