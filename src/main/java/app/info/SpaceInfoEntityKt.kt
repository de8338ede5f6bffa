/*
 * Maps space info between the account record and the entity, copying all seven fields by name in
 * both directions.
 */
package app.info

import account.SpaceInfo

/**
 * Every field is passed explicitly, so the entity's construction-time defaults never apply here.
 */
internal fun SpaceInfo.toEntity(): SpaceInfoEntity {
    return SpaceInfoEntity(
        space = space,
        hide = hide,
        locked = locked,
        pwd = pwd,
        aliasTitle = aliasTitle,
        installTime = installTime,
        holderTime = holderTime
    )
}

internal fun SpaceInfoEntity.toRecord(): SpaceInfo {
    return SpaceInfo(
        space = space,
        hide = hide,
        locked = locked,
        pwd = pwd,
        aliasTitle = aliasTitle,
        installTime = installTime,
        holderTime = holderTime
    )
}
