package app.info

import account.RequestInstall

/**
 * Copies every field and maps isClone to clone and holderStr/holderLong to the holder_ names.
 */
internal fun RequestInstall.toEntity(): RequestInstallEntity = RequestInstallEntity(
    space = space,
    pkg = pkg,
    status = status,
    slave = slave,
    clone = isClone,
    requestTime = requestTime,
    holder_str1 = holderStr1,
    holder_str2 = holderStr2,
    holder_long1 = holderLong1,
    holder_long2 = holderLong2
)

/**
 * Reverses toEntity; named arguments make the different order irrelevant.
 */
internal fun RequestInstallEntity.toRecord(): RequestInstall = RequestInstall(
    space = space,
    pkg = pkg,
    slave = slave,
    isClone = clone,
    requestTime = requestTime,
    status = status,
    holderStr1 = holder_str1,
    holderStr2 = holder_str2,
    holderLong1 = holder_long1,
    holderLong2 = holder_long2
)
