package com.teldelor.demo.tools.json

import com.teldelor.demo.tools.db.AppDatabase
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.json.serializer.CryptedStringEmailDeserializer
import com.teldelor.demo.tools.json.serializer.CryptedStringFaxDeserializer
import com.teldelor.demo.tools.json.serializer.CryptedStringPhoneDeserializer
import com.teldelor.demo.tools.json.serializer.CryptedStringWebDeserializer
import com.teldelor.demo.tools.json.serializer.ZoneIdSerializer
import com.teldelor.demo.tools.json.serializer.ZoneOffsetSerializer
import com.teldelor.demo.tools.json.serializer.ZonedDateTimeSerializer
import com.teldelor.libraries.utils.json.BooleanSerializer
import com.teldelor.libraries.utils.networking.CryptedString

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken

import java.io.InputStream
import java.io.InputStreamReader
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime

/**
 * What the three synchronization handlers share: a synchronization answer is one JSON object read
 * as a stream, each field written to the database as it comes, so a large answer is never held
 * whole. The caller holds the transaction. progress gets the number of rows read so far.
 */
abstract class JsonSyncHandler(protected val db: AppDatabase) {

    protected val gson: Gson = GsonBuilder()
        .registerTypeAdapter(Boolean::class.java, BooleanSerializer())
        .registerTypeAdapter(ZoneOffset::class.java, ZoneOffsetSerializer())
        .registerTypeAdapter(ZoneId::class.java, ZoneIdSerializer())
        .registerTypeAdapter(ZonedDateTime::class.java, ZonedDateTimeSerializer())
        .registerTypeAdapter(CryptedString.Phone::class.java, CryptedStringPhoneDeserializer())
        .registerTypeAdapter(CryptedString.Fax::class.java, CryptedStringFaxDeserializer())
        .registerTypeAdapter(CryptedString.Email::class.java, CryptedStringEmailDeserializer())
        .registerTypeAdapter(CryptedString.Web::class.java, CryptedStringWebDeserializer())
        .create()

    /**
     * The time the answer names for the next request; stored once the whole answer is read.
     */
    protected var timestamp: Long? = null

    private var count = 0
    private var progress: (Int) -> Unit = {}

    fun readJsonStream(stream: InputStream, progress: (Int) -> Unit) {
        count = 0
        timestamp = null
        this.progress = progress
        start()
        JsonReader(InputStreamReader(stream, Charsets.UTF_8)).use { reader ->
            readObject(reader) { name -> readField(name, reader) }
        }
        finish()
    }

    /**
     * Runs before an answer is read.
     */
    protected open fun start() {}

    /**
     * Reads the named field and returns true, or returns false to have it skipped.
     */
    protected abstract fun readField(name: String, reader: JsonReader): Boolean

    /**
     * Runs after the whole answer is read.
     */
    protected abstract fun finish()

    /**
     * The fields of an object; null fields and fields the block doesn't take are skipped.
     */
    protected fun readObject(reader: JsonReader, block: (String) -> Boolean) {
        reader.beginObject()
        while (reader.hasNext()) {
            val name = reader.nextName()
            if (reader.peek() == JsonToken.NULL || !block(name)) reader.skipValue()
        }
        reader.endObject()
    }

    protected fun readTimestamp(reader: JsonReader): Boolean {
        timestamp = reader.nextLong()
        return true
    }

    /**
     * Reads an array of T in batches of BATCH rows and hands each batch to write.
     */
    protected fun <T> readArray(reader: JsonReader, type: Class<T>, write: (List<T>) -> Unit): Boolean {
        val batch = ArrayList<T>(BATCH)
        reader.beginArray()
        while (reader.hasNext()) {
            gson.fromJson<T>(reader, type)?.let { batch += it }
            if (batch.size == BATCH) {
                write(batch.toList())
                batch.clear()
            }
            progress(++count)
        }
        reader.endArray()
        if (batch.isNotEmpty()) write(batch)
        return true
    }

    protected fun <T> readArray(reader: JsonReader, type: Class<T>, dao: BaseDAOInterface<T>): Boolean =
        readArray(reader, type) { dao.upsert(it) }

    protected fun <T> read(reader: JsonReader, token: TypeToken<T>): T = gson.fromJson(reader, token.type)

    /**
     * Rows of a table of ids (the user's marks: favourites, visited stands ...).
     */
    protected fun insertIds(table: String, ids: List<Long>, column: String = "id") {
        val database = db.openHelper.writableDatabase
        ids.forEach { database.execSQL("INSERT OR IGNORE INTO `$table` (`$column`) VALUES (?)", arrayOf<Any>(it)) }
        count += ids.size
        progress(count)
    }

    protected fun deleteIds(table: String, ids: List<Long>, column: String = "id") {
        val database = db.openHelper.writableDatabase
        ids.chunked(BATCH).forEach { chunk ->
            database.execSQL(
                "DELETE FROM `$table` WHERE `$column` IN (${chunk.joinToString(",") { "?" }})",
                chunk.toTypedArray<Any>()
            )
        }
    }

    companion object {
        const val BATCH = 100
    }
}
