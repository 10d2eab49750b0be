/*
 * Registers a JCA provider named AndroidKeyStore, only when none exists, whose AES KeyGenerator
 * hands every call to the JDK's own AES generator, so code asking that provider for an AES key
 * generator gets one under Robolectric.
 */
package com.teldelor.demo.launch

import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.spec.AlgorithmParameterSpec
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/** Robolectric has no Android keystore: AppDelegate asks it for an AES key generator, here the JDK's. */
object TestKeyStore {
    class AesGenerator : KeyGeneratorSpi() {
        private val jdk = KeyGenerator.getInstance("AES")
        override fun engineInit(random: SecureRandom?) = jdk.init(random)
        /**
         * The JDK generator does not understand keystore parameter specs, so any spec is ignored
         * and a 256-bit key is made.
         */
        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) = jdk.init(256, random)
        override fun engineInit(keysize: Int, random: SecureRandom?) = jdk.init(keysize, random)
        override fun engineGenerateKey(): SecretKey = jdk.generateKey()
    }

    fun install() {
        // The check keeps repeated calls from several tests to a single registration.
        if (Security.getProvider("AndroidKeyStore") == null) {
            Security.addProvider(object : Provider("AndroidKeyStore", "1.0", "test stand-in") {
                init { put("KeyGenerator.AES", AesGenerator::class.java.name) }
            })
        }
    }
}
