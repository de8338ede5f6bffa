package app.info

import account.PluginInstallRequest

/**
 * Copies every field and maps holderStr/holderLong to the holder_ names, so a new field must be
 * added here and in toRecord.
 */
internal fun PluginInstallRequest.toEntity(): PluginApkRequestInstallEntity = PluginApkRequestInstallEntity(
    space = space,
    pkg = pkg,
    is64Bit = is64Bit,
    pluginPkg = pluginPkg,
    pluginPath = pluginPath,
    pluginStatus = pluginStatus,
    status = status,
    requestTime = requestTime,
    holder_str1 = holderStr1,
    holder_str2 = holderStr2,
    holder_long1 = holderLong1,
    holder_long2 = holderLong2
)

/**
 * Reverses toEntity field by field, with the same holder_ renaming.
 */
internal fun PluginApkRequestInstallEntity.toRecord(): PluginInstallRequest = PluginInstallRequest(
    space = space,
    pkg = pkg,
    is64Bit = is64Bit,
    pluginPkg = pluginPkg,
    pluginPath = pluginPath,
    pluginStatus = pluginStatus,
    status = status,
    requestTime = requestTime,
    holderStr1 = holder_str1,
    holderStr2 = holder_str2,
    holderLong1 = holder_long1,
    holderLong2 = holder_long2
)
