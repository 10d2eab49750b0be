/*
 * Models each field of a rating form as a typed value with the loading, validation and submit
 * steps the form needs. Every subtype reads its name, label, hint and required flag from the
 * shared RatingFormHelper. The subtypes differ in their value type, in how they decode stored text
 * (parse) and in what counts as filled (hasValue). Stored answers come in through valueFrom and go
 * out through returnData as DataPairs. validate sets hasValidateError from required and hasValue,
 * and clearError resets it.
 */
package com.teldelor.demo.meeting.ratings.edit.model

import com.teldelor.demo.meeting.ratings.edit.FileUploadState
import com.teldelor.demo.tools.db.entity.user.UserMeetingRatingFieldEntity
import com.teldelor.demo.tools.request.frontapi.FileValueDescription

/**
 * One field of a meeting's rating form, built from its description; T is the type of its value.
 * A required field without a value fails validation.
 */
sealed class RatingForm<T>(val helper: RatingFormHelper) : RatingFormInterface {
    override val name: String? get() = helper.name
    override val label: String? get() = helper.label
    override val required: Boolean get() = helper.required
    val hint: String? get() = helper.hint
    abstract override var value: T?
    override var hasValidateError: Boolean = false

    /**
     * This is the default test for the string types: null, empty or only whitespace counts as
     * empty, so "  " fails a required field.
     */
    protected open fun hasValue(): Boolean = value?.toString()?.isNotBlank() == true

    /** Reads the value as the server stores it (text). */
    protected abstract fun parse(stored: String): T?

    override fun valueFrom(data: List<UserMeetingRatingFieldEntity>) {
        // No matching entry, or one with a null value, leaves the current value as it is; when
        // several entries share the name, the first one wins.
        data.firstOrNull { it.apiName == name }?.value?.let { value = parse(it) }
    }

    /**
     * A field whose value is null adds nothing, so an empty field is left out of the submitted
     * data rather than sent as null.
     */
    override fun returnData(): List<DataPair> =
        value?.let { listOf(DataPair(name.orEmpty(), it)) } ?: emptyList()

    /**
     * An optional field never gets an error, whatever its value.
     */
    override fun validate(): RatingFormInterface = apply { hasValidateError = required && !hasValue() }

    override fun clearError(): RatingFormInterface = apply { hasValidateError = false }

    class Text(helper: RatingFormHelper, override var value: String? = null) : RatingForm<String>(helper) {
        override fun parse(stored: String) = stored
    }

    class Editor(helper: RatingFormHelper, override var value: String? = null) : RatingForm<String>(helper) {
        override fun parse(stored: String) = stored
    }

    class TextArea(helper: RatingFormHelper, override var value: String? = null) : RatingForm<String>(helper) {
        override fun parse(stored: String) = stored
    }

    class Date(helper: RatingFormHelper, override var value: String? = null) : RatingForm<String>(helper) {
        override fun parse(stored: String) = stored
    }

    class CheckBox(helper: RatingFormHelper, override var value: Boolean? = null) : RatingForm<Boolean>(helper) {
        val toggle: Boolean get() = helper.toggle
        /**
         * An unchecked box counts as empty, so a required checkbox must be ticked.
         */
        override fun hasValue() = value == true
        /**
         * Accepts "true" in any letter case, or "1"; any other text, such as "0" or "yes", gives
         * false.
         */
        override fun parse(stored: String) = stored.toBoolean() || stored == "1"
    }

    /** One option chosen; an "other" option keeps its free text in otherText. */
    class RadioGroup(helper: RatingFormHelper, override var value: String? = null) : RatingForm<String>(helper) {
        val options: List<RatingSelectOption>? get() = helper.options
        var otherText: String? = null
        override fun parse(stored: String) = stored
    }

    /** Any number of options chosen, stored as their values separated by commas. */
    class CheckBoxGroup(helper: RatingFormHelper, override var value: List<String>? = null) : RatingForm<List<String>>(helper) {
        val options: List<RatingSelectOption>? get() = helper.options
        override fun hasValue() = !value.isNullOrEmpty()
        /**
         * For example, "a,,b, " gives [a, b]: blank pieces are dropped, but the pieces that are
         * kept are not trimmed, so "a, b" gives "a" and " b".
         */
        override fun parse(stored: String) = stored.split(',').filter { it.isNotBlank() }
    }

    /**
     * A select (single or multiple) shown as a dialog. value lists every option with its choice;
     * selectedOptions holds the dialog's last answer. A country select takes its options from the
     * countries list.
     */
    data class SelectMulti(
        private val form: RatingFormHelper,
        val selectedOptions: List<SelectedOptions>? = null
    ) : RatingForm<List<SelectedOptions>>(form), CountriesOptionsInterface {
        /**
         * Set by updateCountriesList; once set, it replaces helper.options as the source of
         * options.
         */
        private var countries: List<RatingSelectOption>? = null
        /**
         * Option values from the last parse; once set, they decide which options are selected in
         * place of each option's own default.
         */
        private var stored: Set<String?>? = null

        override val isCountryType: Boolean get() = helper.countryType

        fun isMultiSelect(): Boolean = helper.multiple

        override fun updateCountriesList(options: List<RatingSelectOption>) {
            countries = options
        }

        /**
         * Built anew on each read unless selectedOptions is given. Heading options are skipped:
         * any whose placeholderHead is not "undefined", null included. Each remaining option
         * becomes a SelectedOptions. For example, stored {"a"} with options a and b marks a as
         * chosen and b as not, whatever their defaults. The setter discards assignments, so only
         * the fields the getter reads can change the result.
         */
        override var value: List<SelectedOptions>?
            get() = selectedOptions ?: (countries ?: helper.options)?.filter { it.placeholderHead == "undefined" }?.map {
                SelectedOptions(
                    name = name.orEmpty(),
                    title = it.text,
                    selected = stored?.contains(it.value) ?: it.selected,
                    isOtherField = it.isOtherField,
                    valueOtherField = null,
                    isRequired = required,
                    value = it.value
                )
            }
            set(_) {}

        /**
         * The field is filled when at least one listed option is chosen.
         */
        override fun hasValue() = value?.any { it.selected } == true

        override fun parse(stored: String): List<SelectedOptions>? {
            // Nothing is assigned to value here, since its setter ignores it; remembering the
            // stored set is what makes the getter mark those options.
            this.stored = stored.split(',').toSet()
            return value
        }

        /**
         * Unlike the base class, this always sends one pair, with an empty list when nothing is
         * chosen; an "other" option sends its free text in place of its value.
         */
        override fun returnData(): List<DataPair> =
            listOf(DataPair(name.orEmpty(), value.orEmpty().filter { it.selected }.map { it.valueOtherField ?: it.value }))
    }

    class File(helper: RatingFormHelper, override var value: FileValueDescription? = null) : RatingForm<FileValueDescription>(helper) {
        var uploadState: FileUploadState = FileUploadState.None
        override fun hasValue() = value != null
        /**
         * A file is never decoded from stored text, so a matching entry in valueFrom sets value to
         * null.
         */
        override fun parse(stored: String): FileValueDescription? = null
    }
}
