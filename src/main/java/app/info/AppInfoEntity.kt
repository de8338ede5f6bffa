package app.info

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import lm.a_2
import lm.g_2

/**
 * One row per pkg: space is not part of the key, so the same package in another space maps to the
 * same row.
 */
@Entity(tableName = "app_info")
data class AppInfoEntity(
    val space: Int,
    @PrimaryKey val pkg: String,

    @ColumnInfo(name = "app_info_status") var status: Int = 0,
    @ColumnInfo(name = "app_info_install_time") var installTime: g_2 = a_2.a.a(),
    @ColumnInfo(name = "app_info_holder_time") var holderTime: g_2 = a_2.a.a(),

    @ColumnInfo(name = "app_info_label") var label: String = "",
    @ColumnInfo(name = "app_info_alias_label") var aliasLabel: String = "",
    @ColumnInfo(name = "app_info_slave") var slave: String = "",
    @ColumnInfo(name = "app_info_icon") var icon: String = "",
    @ColumnInfo(name = "app_info_alias_icon") var aliasIcon: String = "",

    @ColumnInfo(name = "app_info_clone") var clone: Boolean = true,
    @ColumnInfo(name = "app_info_valid") var valid: Boolean = true,

    @ColumnInfo(name = "app_info_hide") var hide: Boolean = false,
    @ColumnInfo(name = "app_info_locked") var locked: Boolean = false,
    @ColumnInfo(name = "app_info_pwd") var pwd: String = "",
    @ColumnInfo(name = "app_info_launched") var launched: Boolean = false,

    @ColumnInfo(name = "app_info_holder_str1") var holder_str1: String = "",
    @ColumnInfo(name = "app_info_holder_str2") var holder_str2: String = "",
    @ColumnInfo(name = "app_info_holder_long1") var holder_long1: Long = 0L,
    @ColumnInfo(name = "app_info_holder_long2") var holder_long2: Long = 0L,
)
