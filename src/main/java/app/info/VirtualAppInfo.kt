/*
 * Holds one app's record: space and packageName are fixed, and every other property is mutable
 * with a default, so those two values are enough to build one.
 */
package app.info

import time.Clock
import time.Timestamp2

/**
 * Each instance built without times gets its own Clock.now() calls; equals and hashCode cover
 * every property, mutable ones too.
 */
data class VirtualAppInfo(
    val space: Int,
    val packageName: String,
    var status: Int = 0,
    /** 安装时间 */
    var installTime: Timestamp2 = Clock.now(),
    /** 持有时间 */
    var holderTime: Timestamp2 = Clock.now(),
    /** 应用显示名称 */
    var label: String = "",
    var aliasLabel: String = "",
    /** 应用从属 */
    var slave: String = "",
    /** 应用图标 */
    var icon: String = "",
    var aliasIcon: String = "",
    var clone: Boolean = true,
    /** 应用是否有效 */
    var valid: Boolean = true,
    /** 是否已经隐藏 */
    var hide: Boolean = false,
    /** 应用是否已经锁定 */
    var locked: Boolean = false,
    /** 应用的锁定密码 */
    var pwd: String = "",
    /** 是否已经启动过 */
    var launched: Boolean = false,
    /** app版本号 */
    var versionCode: Long = 0,
    /** app版本名 */
    var versionName: String = "Unknown",
    /** 进程是否正在运行 */
    var isRunning: Boolean = false,
    var holderStr1: String = "",
    var holderStr2: String = "",
    var holderLong1: Long = 0L,
    var holderLong2: Long = 0L,
)
