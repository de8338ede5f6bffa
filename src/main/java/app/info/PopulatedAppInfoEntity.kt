/*
 * Pairs one space record with the list of app records under it.
 */
package app.info

data class PopulatedAppInfoEntity(
    val entity: SpaceInfoEntity,
    val appInfos: List<AppInfoEntity>
)
