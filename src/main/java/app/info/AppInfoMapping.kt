/*
 * Converts between the VirtualAppInfo model and the AppInfoEntity row stored in tb_info_app. Both
 * directions copy all twenty entity fields by name; only packageName and pkg differ in naming. A
 * field added to one class must be wired into both mappers, or it silently falls back to its
 * default.
 */
package app.info

fun VirtualAppInfo.toAppInfoEntity(): AppInfoEntity = AppInfoEntity(
    space = space,
    pkg = packageName,
    status = status,
    installTime = installTime,
    holderTime = holderTime,
    label = label,
    aliasLabel = aliasLabel,
    slave = slave,
    icon = icon,
    aliasIcon = aliasIcon,
    clone = clone,
    valid = valid,
    hide = hide,
    locked = locked,
    pwd = pwd,
    launched = launched,
    holderStr1 = holderStr1,
    holderStr2 = holderStr2,
    holderLong1 = holderLong1,
    holderLong2 = holderLong2
)

/**
 * Inverse of toAppInfoEntity: pkg becomes packageName.
 */
fun AppInfoEntity.toVirtualAppInfo(): VirtualAppInfo = VirtualAppInfo(
    space = space,
    packageName = pkg,
    status = status,
    installTime = installTime,
    holderTime = holderTime,
    label = label,
    aliasLabel = aliasLabel,
    slave = slave,
    icon = icon,
    aliasIcon = aliasIcon,
    clone = clone,
    valid = valid,
    hide = hide,
    locked = locked,
    pwd = pwd,
    launched = launched,
    holderStr1 = holderStr1,
    holderStr2 = holderStr2,
    holderLong1 = holderLong1,
    holderLong2 = holderLong2
)
