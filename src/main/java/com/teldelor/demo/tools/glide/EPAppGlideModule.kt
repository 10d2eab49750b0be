/*
 * Configures Glide for the app: applyOptions sizes the in-memory resource cache and limits logging
 * to errors, and registerComponents sends GlideUrl loads through an OkHttp client. Manifest module
 * parsing is turned off, so only annotated modules add configuration.
 */
package com.teldelor.demo.tools.glide

import android.content.Context
import android.util.Log
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import okhttp3.OkHttpClient
import java.io.InputStream

@GlideModule
class EPAppGlideModule : AppGlideModule() {

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // The calculator turns device screen size and memory into a byte budget; three screens
        // lets the cache hold about three full screens of pixels.
        val calculator = MemorySizeCalculator.Builder(context)
            .setMemoryCacheScreens(3F)
            .build()
        val cache = LruResourceCache(calculator.memoryCacheSize.toLong())
        builder.setMemoryCache(cache)
        builder.setLogLevel(Log.ERROR)
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        super.registerComponents(context, glide, registry)
        // replace removes the loaders already registered for GlideUrl to InputStream, so network
        // fetches use this OkHttp client with its default settings.
        registry.replace(
            GlideUrl::class.java, InputStream::class.java,
            OkHttpUrlLoader.Factory(OkHttpClient.Builder().build())
        )
    }

    override fun isManifestParsingEnabled() = false
}
