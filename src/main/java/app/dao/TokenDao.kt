package app.dao

import app.info.RequestInstallEntity
import kotlinx.coroutines.flow.Flow

/**
 * The DAO of tb_request_install. The Hilt graph (app/base/AppComponent) names it TokenDao; the Kotlin
 * code calls it RequestInstallDao or StoredInstallDao (see RequestInstallDao.kt).
 */
interface TokenDao {
    suspend fun insert(list: List<RequestInstallEntity>): List<Long>

    fun observeFiltered(useSpaces: Boolean, spaces: List<Int>?, minStatus: Int, maxStatus: Int): Flow<List<RequestInstallEntity>>

    suspend fun findBySpaceAndPkg(space: Int, pkg: String): RequestInstallEntity?

    suspend fun deleteBySpaceAndPkg(space: Int, pkg: String)
}
