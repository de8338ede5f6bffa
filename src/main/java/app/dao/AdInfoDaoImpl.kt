/*
 * Turns AdEntity objects into SQL statements that write rows to the table tb_info_ad. The
 * constructor keeps the database and builds two adapters. One inserts rows and ignores conflicts.
 * The other is an upsert that combines a plain insert adapter with an update adapter keyed by id.
 * In each bind method, the placeholder order must match the column list of that adapter's query.
 */
package app.dao

import app.info.AdEntity
import androidx.room.RoomDatabase
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import kotlin.reflect.KClass
import androidx.sqlite.SQLiteStatement

public class AdInfoDaoImpl(
  __db: RoomDatabase,
) : AdInfoDao {
  private val __db: RoomDatabase

  private val __insertIgnoreAdapterOfAdEntity: AdInfoDaoImpl.AdInfoInsertIgnoreAdapter

  private val __upsertAdapterOfAdEntity: EntityUpsertAdapter<AdEntity>

  init {
    this.__db = __db
    this.__insertIgnoreAdapterOfAdEntity = AdInfoInsertIgnoreAdapter()
    // Room's upsert adapter tries the insert first. If the insert hits a unique-key conflict, it
    // runs the update adapter for the same entity instead.
    this.__upsertAdapterOfAdEntity = EntityUpsertAdapter(AdInfoInsertAdapter(), AdInfoUpdateAdapter())
  }

  private class AdInfoInsertAdapter : EntityInsertAdapter<AdEntity>() {
    /**
     * Placeholders 1 to 5 line up with the column list here. bind must fill them in this same
     * order.
     */
    public override fun createQuery(): String = "INSERT INTO `tb_info_ad` (`id`,`title`,`url`,`type`,`enabled`) VALUES (?,?,?,?,?)"

    public override fun bind(statement: SQLiteStatement, entity: AdEntity) {
      statement.bindText(1, entity.id)
      statement.bindText(2, entity.title)
      statement.bindText(3, entity.url)
      statement.bindLong(4, entity.type)
      // enabled is stored as the integer 1 for true and 0 for false.
      val _tmp: Int = if (entity.enabled) 1 else 0
      statement.bindLong(5, _tmp.toLong())
    }
  }

  private class AdInfoInsertIgnoreAdapter : EntityInsertAdapter<AdEntity>() {
    /**
     * OR IGNORE skips any row that would break a constraint, such as a duplicate key. The existing
     * row is kept and no error is raised.
     */
    public override fun createQuery(): String = "INSERT OR IGNORE INTO `tb_info_ad` (`id`,`title`,`url`,`type`,`enabled`) VALUES (?,?,?,?,?)"

    public override fun bind(statement: SQLiteStatement, entity: AdEntity) {
      statement.bindText(1, entity.id)
      statement.bindText(2, entity.title)
      statement.bindText(3, entity.url)
      statement.bindLong(4, entity.type)
      val _tmp: Int = if (entity.enabled) 1 else 0
      statement.bindLong(5, _tmp.toLong())
    }
  }

  private class AdInfoUpdateAdapter : EntityDeleteOrUpdateAdapter<AdEntity>() {
    /**
     * The sixth placeholder, in the WHERE clause, takes id again. The row is found by its id, and
     * its id column is rewritten with the same value.
     */
    public override fun createQuery(): String = "UPDATE `tb_info_ad` SET `id` = ?,`title` = ?,`url` = ?,`type` = ?,`enabled` = ? WHERE `id` = ?"

    public override fun bind(statement: SQLiteStatement, entity: AdEntity) {
      statement.bindText(1, entity.id)
      statement.bindText(2, entity.title)
      statement.bindText(3, entity.url)
      statement.bindLong(4, entity.type)
      val _tmp: Int = if (entity.enabled) 1 else 0
      statement.bindLong(5, _tmp.toLong())
      statement.bindText(6, entity.id)
    }
  }

  public companion object {
    /**
     * None of this DAO's columns need a type converter.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
