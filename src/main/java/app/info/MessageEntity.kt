package app.info

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import lm.g_2

/**
 * Id 0 marks a new row; autoGenerate makes Room assign the real id on insert.
 */
@Entity(tableName = "messages")
data class MessageEntity(
    @ColumnInfo(name = "message_id")
    @PrimaryKey(true) val id: Int = 0,
    @ColumnInfo(name = "message_author") val author: String,
    @ColumnInfo(name = "message_timestamp") val timestamp: g_2,
    @ColumnInfo(name = "message_content") val content: String,
    @ColumnInfo(name = "message_image") val image: String? = null,
    @ColumnInfo(name = "message_video") val video: String? = null
)
