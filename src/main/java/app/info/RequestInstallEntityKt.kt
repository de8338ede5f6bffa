/*
 * Converts install requests between the account record type and the entity type, copying every
 * field by name so a round trip keeps all values.
 */
package app.info

import account.RequestInstall

/**
 * Copies every field under the same name.
 */
internal fun RequestInstall.toEntity(): RequestInstallEntity = RequestInstallEntity(
    space = space,
    pkg = pkg,
    status = status,
    slave = slave,
    isClone = isClone,
    requestTime = requestTime,
    holderStr1 = holderStr1,
    holderStr2 = holderStr2,
    holderLong1 = holderLong1,
    holderLong2 = holderLong2
)

/**
 * Reverses toEntity; the arguments are named, so their different order from toEntity has no
 * effect.
 */
internal fun RequestInstallEntity.toRecord(): RequestInstall = RequestInstall(
    space = space,
    pkg = pkg,
    slave = slave,
    isClone = isClone,
    requestTime = requestTime,
    status = status,
    holderStr1 = holderStr1,
    holderStr2 = holderStr2,
    holderLong1 = holderLong1,
    holderLong2 = holderLong2
)
