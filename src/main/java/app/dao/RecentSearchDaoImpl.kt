/*
 * Writes RecentSearchQueryEntity rows to the table recentSearchQueries through a single upsert
 * adapter. The adapter pairs a plain insert with an update keyed by the query text. Both bind
 * methods pass queriedDate through the shared InstantConverter, and a null result becomes SQL
 * NULL.
 */
package app.dao

import app.datetime.InstantConverter
import app.info.RecentSearchQueryEntity
import androidx.room.RoomDatabase
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import kotlin.reflect.KClass
import androidx.sqlite.SQLiteStatement

public class RecentSearchDaoImpl(
  __db: RoomDatabase,
) : RecentSearchDao {
  /**
   * One converter instance serves the bind methods of both the insert and the update adapter.
   */
  private val __instantConverter: InstantConverter = InstantConverter()

  private val __db: RoomDatabase

  private val __upsertAdapterOfRecentSearchQueryEntity: EntityUpsertAdapter<RecentSearchQueryEntity>

  init {
    this.__db = __db
    this.__upsertAdapterOfRecentSearchQueryEntity = EntityUpsertAdapter<RecentSearchQueryEntity>(object : EntityInsertAdapter<RecentSearchQueryEntity>() {
      override fun createQuery(): String = "INSERT INTO `recentSearchQueries` (`query`,`queriedDate`) VALUES (?,?)"

      override fun bind(statement: SQLiteStatement, entity: RecentSearchQueryEntity) {
        statement.bindText(1, entity.query)
        val _tmp: Long? = __instantConverter.toEpochMillis(entity.queriedDate)
        // When the converter returns null, column 2 gets SQL NULL instead of a number.
        if (_tmp == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmp)
        }
      }
    }, object : EntityDeleteOrUpdateAdapter<RecentSearchQueryEntity>() {
      // The row is matched on query, and query is set to the same value. So upserting a search
      // that is already stored only changes its queriedDate.
      override fun createQuery(): String = "UPDATE `recentSearchQueries` SET `query` = ?,`queriedDate` = ? WHERE `query` = ?"

      override fun bind(statement: SQLiteStatement, entity: RecentSearchQueryEntity) {
        statement.bindText(1, entity.query)
        val _tmp: Long? = __instantConverter.toEpochMillis(entity.queriedDate)
        if (_tmp == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmp)
        }
        // Key of the row to update
        statement.bindText(3, entity.query)
      }
    })
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
