package com.teldelor.libraries.utils.extension

import android.util.Base64
import com.google.crypto.tink.Aead

/**
 * Encrypts this text with aead, bound to associatedData, as Base64. Without an aead the text
 * stays as it is.
 */
fun String.encrypt(aead: Aead?, associatedData: String): String = aead?.let {
    Base64.encodeToString(it.encrypt(toByteArray(), associatedData.toByteArray()), Base64.NO_WRAP)
} ?: this

/**
 * Reverses encrypt with the same aead and associatedData.
 */
fun String.decrypt(aead: Aead?, associatedData: String): String = aead?.let {
    String(it.decrypt(Base64.decode(this, Base64.NO_WRAP), associatedData.toByteArray()))
} ?: this
