/*
 * Represents a product row that is linked to its exhibitor with cascading updates and deletes, and
 * can be carried across a Parcel. It also derives two values lazily that Room does not store:
 * plain description text stripped of HTML, and a video size parsed from the width and height
 * attributes in the embed markup. searchBaseFields matches text against the title and the cleaned
 * description, and getFieldValue reads any field reflectively as text.
 */
package com.teldelor.demo.tools.db.entity.common

import android.os.Parcel
import android.os.Parcelable
import android.util.Size
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import com.teldelor.demo.tools.db.entity.helpers.DescriptionCleanedInterface
import com.teldelor.demo.tools.db.entity.helpers.VideoFieldsInterface
import com.teldelor.demo.tools.db.entity.helpers.VideoType
import com.teldelor.demo.tools.db.pojo.ProductPojo
import com.teldelor.libraries.utils.extension.fromHtml
import java.lang.reflect.Field

@Entity(tableName = ProductEntity.TableName,
    indices = [Index("exhibitor")],
    foreignKeys = [ForeignKey(entity = ExhibitorEntity::class,
        parentColumns = ["id"],
        childColumns = ["exhibitor"],
        onUpdate = ForeignKey.CASCADE,
        onDelete = ForeignKey.CASCADE,
        deferred = true)])
/**
 * signature defaults to the current time in milliseconds as text, so any instance built without
 * one gets a fresh value. id defaults to 0 and isSponsored to false.
 */
data class ProductEntity(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: Long = 0L,

    @ColumnInfo(name = "exhibitor")
    val exhibitor: Long?,

    @ColumnInfo(name = "title")
    val title: String?,

    @ColumnInfo(name = "description")
    val description: String?,

    @ColumnInfo(name = "videoType")
    override val videoType: VideoType?,

    @ColumnInfo(name = "videoEmbed")
    override val videoEmbed: String?,

    @ColumnInfo(name = "videoLink")
    override val videoLink: String?,

    @ColumnInfo(name = "slug")
    val slug: String?,

    @ColumnInfo(name = "isSponsored")
    val isSponsored: Boolean = false,

    @ColumnInfo(name = "logo")
    val logo: String?,

    @ColumnInfo(name = "signature")
    val signature: String = System.currentTimeMillis().toString()
) : DescriptionCleanedInterface, Parcelable, VideoFieldsInterface {
    companion object {
        const val TableName = "product"
        /**
         * These capture the quoted value of the first width or height attribute, so width="560"
         * yields "560".
         */
        private val widthRegex = Regex("width=\"([^\"]+)\"")
        private val heightRegex = Regex("height=\"([^\"]+)\"")
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProductEntity> {
            // This mirrors writeToParcel. A leading int of 0 marks a null exhibitor or videoType,
            // and otherwise the value follows, with videoType sent as its enum name. Any nonzero
            // int means sponsored, and signature is read as non-null because it is always written
            // from a non-null property.
            override fun createFromParcel(parcel: Parcel): ProductEntity = ProductEntity(
                parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else VideoType.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<ProductEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * signature is not taken from the pojo, so it gets the time of this conversion.
     */
    constructor(pojo: ProductPojo) : this(
        id = pojo.id,
        exhibitor = pojo.exhibitor,
        title = pojo.title,
        description = pojo.description,
        videoType = pojo.videoType,
        videoEmbed = pojo.videoEmbed,
        videoLink = pojo.videoLink,
        slug = pojo.slug,
        isSponsored = pojo.isSponsored,
        logo = pojo.logo,
    )

    @delegate:Ignore
    override val descriptionCleaned by lazy {
        description?.fromHtml()?.toString()?.trim().orEmpty()
    }

    @delegate:Ignore
    override val embedVideoDimension by lazy {
        // The result is null when there is no embed, or when either attribute is missing or not an
        // integer, as with width="100%". For width="640" height="360" it is Size(640, 360).
        videoEmbed?.let { embed ->
            val width = widthRegex.find(embed)?.groupValues?.getOrNull(1)?.toIntOrNull() ?: return@lazy null
            val height = heightRegex.find(embed)?.groupValues?.getOrNull(1)?.toIntOrNull() ?: return@lazy null
            Size(width, height)
        }
    }

    /**
     * Returns the field's value for this instance as text. It returns null when the value is null
     * or when reading throws, for example on an inaccessible field or a field of another class.
     */
    fun getFieldValue(field: Field): String? {
        return try {
            field.get(this)?.toString()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * This is a case-insensitive substring check, and the description is cleaned only if the title
     * does not match. Because descriptionCleaned is never null, an empty text always matches.
     */
    fun searchBaseFields(text: String): Boolean {
        return title?.contains(text, ignoreCase = true) == true || descriptionCleaned.contains(text, ignoreCase = true)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)

        // A presence flag goes before the optional long, because Parcel has no nullable long
        // write.
        if (exhibitor == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(exhibitor)
        }

        out.writeString(title)
        out.writeString(description)

        if (videoType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(videoType.name)
        }

        out.writeString(videoEmbed)
        out.writeString(videoLink)
        out.writeString(slug)
        // The boolean travels as 1 or 0, and createFromParcel treats any nonzero value as true.
        out.writeInt(if (isSponsored) 1 else 0)
        out.writeString(logo)
        out.writeString(signature)
    }
}
