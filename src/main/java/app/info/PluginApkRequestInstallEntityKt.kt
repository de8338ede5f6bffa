package app.info

import account.PluginInstallRequest

/**
 * Copies every field under the same name, so a new field must be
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
    holderStr1 = holderStr1,
    holderStr2 = holderStr2,
    holderLong1 = holderLong1,
    holderLong2 = holderLong2
)

/**
 * Reverses toEntity field by field.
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
    holderStr1 = holderStr1,
    holderStr2 = holderStr2,
    holderLong1 = holderLong1,
    holderLong2 = holderLong2
)
