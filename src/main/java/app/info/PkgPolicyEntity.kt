/*
 * Stores one policy row per package in tb_pkg_policy, keyed by pkg; imageUrl is kept in column
 * image.
 */
package app.info

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "tb_pkg_policy")
data class PkgPolicyEntity(
    @PrimaryKey val pkg: String,
    val label: String,
    @ColumnInfo(name = "image") val imageUrl: String,
    val type: Int = 0,
    val limit: Long = 0,
    val override: Boolean = false,
    val policyId: String,
    val level: Int = 0,
)
