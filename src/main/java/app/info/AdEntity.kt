/*
 * Plain data record for an ad, identified by its id string.
 */
package app.info

import androidx.room.PrimaryKey

data class AdEntity(
    @PrimaryKey val id: String,
    val title: String,
    val url: String,
    val type: Long,
    val enabled: Boolean
)
