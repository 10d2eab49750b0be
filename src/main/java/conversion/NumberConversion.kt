package conversion

/**
 * The number in this text, whole or decimal ("3", "-2", "0.5"), or null for any other text.
 */
fun String.toNumberOrNull(): Number? = trim().let { it.toLongOrNull() ?: it.toDoubleOrNull() }
