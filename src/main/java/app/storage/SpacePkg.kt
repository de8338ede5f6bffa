package app.storage

/**
 * 表示空间包的数据类。
 *
 * @property space 所属空间。
 * @property pkg 包的名称或标识符，表示具体的应用或包。
 */
data class SpacePkg(
    var space: Int,
    val pkg: String
)
