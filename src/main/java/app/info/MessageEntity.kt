/*
 * Stores one chat message row; an id of 0 lets Room generate the key on insert.
 */
package app.info

import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.datetime.Instant

@Entity(tableName = "chat_message")
data class MessageEntity(
    @PrimaryKey(true) val id: Int = 0,
    val author: String,
    val timestamp: Instant,
    val content: String,
    val image: String? = null,
    val video: String? = null
)
