package app.info

import androidx.room.ColumnInfo
import androidx.room.Entity
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

/**
 * One row per space and pkg, so the same package can be cloned into several spaces.
 */
@Entity(tableName = "tb_info_app", primaryKeys = ["space", "pkg"])
data class AppInfoEntity(
    val space: Int,
    val pkg: String,

    var status: Int = 0,
    var installTime: Instant = Clock.System.now(),
    var holderTime: Instant = Clock.System.now(),

    var label: String = "",
    var aliasLabel: String = "",
    var slave: String = "",
    var icon: String = "",
    var aliasIcon: String = "",

    var clone: Boolean = true,
    var valid: Boolean = true,

    var hide: Boolean = false,
    var locked: Boolean = false,
    var pwd: String = "",
    var launched: Boolean = false,

    @ColumnInfo(name = "holder_str1") var holderStr1: String = "",
    @ColumnInfo(name = "holder_str2") var holderStr2: String = "",
    @ColumnInfo(name = "holder_long1") var holderLong1: Long = 0L,
    @ColumnInfo(name = "holder_long2") var holderLong2: Long = 0L,
)
