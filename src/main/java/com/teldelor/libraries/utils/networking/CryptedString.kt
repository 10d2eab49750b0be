package com.teldelor.libraries.utils.networking

/**
 * A text field that is stored encrypted. Each kind is encrypted with its own associated data.
 */
sealed class CryptedString {
    abstract val value: String?

    data class Email(override val value: String?) : CryptedString()
    data class Fax(override val value: String?) : CryptedString()
    data class Phone(override val value: String?) : CryptedString()
    data class Web(override val value: String?) : CryptedString()
    data class Token(override val value: String?) : CryptedString()
}
