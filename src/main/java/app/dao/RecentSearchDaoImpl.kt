package app.dao

import app.datetime.InstantConverter
import app.info.RecentSearchQueryEntity
import e9.b0_2
import e9.g_2
import e9.i_2
import e9.k_2
import hm.c_2
import o9.d_2

public class RecentSearchDaoImpl(
  __db: b0_2,
) : RecentSearchDao {
  private val __instantConverter: InstantConverter = InstantConverter()

  private val __db: b0_2

  private val __upsertAdapterOfRecentSearchQueryEntity: k_2<RecentSearchQueryEntity>

  init {
    this.__db = __db
    // The INSERT and the UPDATE share one column list; the UPDATE finds its row by `query` and
    // writes the same `query` value back, so the key never changes.
    this.__upsertAdapterOfRecentSearchQueryEntity = k_2<RecentSearchQueryEntity>(object : i_2<RecentSearchQueryEntity>() {
      override fun b(): String = "INSERT INTO `recentSearchQueries` (`query`,`queriedDate`) VALUES (?,?)"

      override fun a(statement: d_2, entity: RecentSearchQueryEntity) {
        statement.u0(1, entity.query)
        // queriedDate may convert to null, so placeholder 2 takes a separate path for that case.
        val _tmp: Long? = __instantConverter.toEpochMillis(entity.queriedDate)
        if (_tmp == null) {
          statement.I(2)
        } else {
          statement.H(2, _tmp)
        }
      }
    }, object : g_2<RecentSearchQueryEntity>() {
      override fun b(): String = "UPDATE `recentSearchQueries` SET `query` = ?,`queriedDate` = ? WHERE `query` = ?"

      override fun a(statement: d_2, entity: RecentSearchQueryEntity) {
        statement.u0(1, entity.query)
        val _tmp: Long? = __instantConverter.toEpochMillis(entity.queriedDate)
        if (_tmp == null) {
          statement.I(2)
        } else {
          statement.H(2, _tmp)
        }
        // Key of the row to update
        statement.u0(3, entity.query)
      }
    })
  }

  public companion object {
    public fun getRequiredConverters(): List<c_2> = emptyList()
  }
}
