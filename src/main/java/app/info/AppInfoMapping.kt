package app.info

/**
 * Copies every field one to one; a new column must be added here and in toVirtualAppInfo, or it is
 * silently reset to its default.
 */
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
    holder_str1 = holderStr1,
    holder_str2 = holderStr2,
    holder_long1 = holderLong1,
    holder_long2 = holderLong2
)

/**
 * Inverse of toAppInfoEntity: pkg becomes packageName and the snake_case holder fields become
 * camelCase.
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
    holderStr1 = holder_str1,
    holderStr2 = holder_str2,
    holderLong1 = holder_long1,
    holderLong2 = holder_long2
)
