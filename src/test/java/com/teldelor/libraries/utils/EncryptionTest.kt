/*
 * Round-trips a string through the encrypt and decrypt extensions, using a freshly generated Tink
 * AES-256-GCM key. The second argument binds the stored text to a field name: decrypting under a
 * different name must throw GeneralSecurityException.
 */
package com.teldelor.libraries.utils

import com.google.crypto.tink.Aead
import com.google.crypto.tink.KeyTemplates
import com.google.crypto.tink.KeysetHandle
import com.google.crypto.tink.aead.AeadConfig
import com.teldelor.libraries.utils.extension.decrypt
import com.teldelor.libraries.utils.extension.encrypt
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.security.GeneralSecurityException

@RunWith(RobolectricTestRunner::class)
class EncryptionTest {
    /**
     * AeadConfig.register must run before the keyset is generated, so that the AEAD key template
     * is known.
     */
    private val aead: Aead = AeadConfig.register().let {
        KeysetHandle.generateNew(KeyTemplates.get("AES256_GCM")).getPrimitive(Aead::class.java)
    }

    @Test
    fun decryptGivesBackWhatEncryptHid() {
        val stored = "ada@example.com".encrypt(aead, "email")

        assertNotEquals("ada@example.com", stored)
        assertEquals("ada@example.com", stored.decrypt(aead, "email"))
    }

    @Test(expected = GeneralSecurityException::class)
    fun decryptFailsForAnotherField() {
        "+100200300".encrypt(aead, "phone").decrypt(aead, "fax")
    }
}
