/*
 * Maps PkgPolicyEntity objects onto the tb_pkg_policy table through Room's statement adapters. All
 * three adapters bind the entity's eight fields to positional parameters in the same column order,
 * so a column added to one query must be added to every bind method at the matching index. One
 * adapter inserts and skips rows that clash with an existing key; the other pairs a plain insert
 * with an update keyed on pkg.
 */
package app.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteStatement
import app.info.PkgPolicyEntity
import kotlin.reflect.KClass

public class PkgPolicyDaoImpl(
  private val db: RoomDatabase,
) : PkgPolicyDao {
  /**
   * Inserts with OR IGNORE: when the key already exists, the stored row stays as it was and the
   * new values are dropped without raising an error.
   */
  private val insertAdapter: EntityInsertAdapter<PkgPolicyEntity>

  /**
   * Upsert: Room runs the plain insert first and, if it fails on a unique or primary key conflict,
   * runs the update for the same entity instead.
   */
  private val updateAdapter: EntityUpsertAdapter<PkgPolicyEntity>

  init {
    this.insertAdapter = PkgPolicyInsertIgnore()
    this.updateAdapter = EntityUpsertAdapter(PkgPolicyInsert(), PkgPolicyUpdate())
  }

  private class PkgPolicyInsertIgnore : EntityInsertAdapter<PkgPolicyEntity>() {
    protected override fun createQuery(): String =
        "INSERT OR IGNORE INTO `tb_pkg_policy` (`pkg`,`label`,`image`,`type`,`limit`,`override`,`policyId`,`level`) VALUES (?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: PkgPolicyEntity) {
      statement.bindText(1, entity.pkg)
      statement.bindText(2, entity.label)
      statement.bindText(3, entity.imageUrl)
      statement.bindLong(4, entity.type.toLong())
      statement.bindLong(5, entity.limit)
      // The Boolean override is stored as an integer, 1 for true and 0 for false.
      val _tmp: Int = if (entity.override) 1 else 0
      statement.bindLong(6, _tmp.toLong())
      statement.bindText(7, entity.policyId)
      statement.bindLong(8, entity.level.toLong())
    }
  }

  private class PkgPolicyInsert : EntityInsertAdapter<PkgPolicyEntity>() {
    protected override fun createQuery(): String =
        "INSERT INTO `tb_pkg_policy` (`pkg`,`label`,`image`,`type`,`limit`,`override`,`policyId`,`level`) VALUES (?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: PkgPolicyEntity) {
      statement.bindText(1, entity.pkg)
      statement.bindText(2, entity.label)
      statement.bindText(3, entity.imageUrl)
      statement.bindLong(4, entity.type.toLong())
      statement.bindLong(5, entity.limit)
      val _tmp: Int = if (entity.override) 1 else 0
      statement.bindLong(6, _tmp.toLong())
      statement.bindText(7, entity.policyId)
      statement.bindLong(8, entity.level.toLong())
    }
  }

  /**
   * Rewrites every column of the row whose pkg matches the entity's pkg. Parameter 9 repeats pkg
   * for the WHERE clause, so pkg is written back unchanged and cannot be changed through this
   * statement.
   */
  private class PkgPolicyUpdate : EntityDeleteOrUpdateAdapter<PkgPolicyEntity>() {
    protected override fun createQuery(): String =
        "UPDATE `tb_pkg_policy` SET `pkg` = ?,`label` = ?,`image` = ?,`type` = ?,`limit` = ?,`override` = ?,`policyId` = ?,`level` = ? WHERE `pkg` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: PkgPolicyEntity) {
      statement.bindText(1, entity.pkg)
      statement.bindText(2, entity.label)
      statement.bindText(3, entity.imageUrl)
      statement.bindLong(4, entity.type.toLong())
      statement.bindLong(5, entity.limit)
      val _tmp: Int = if (entity.override) 1 else 0
      statement.bindLong(6, _tmp.toLong())
      statement.bindText(7, entity.policyId)
      statement.bindLong(8, entity.level.toLong())
      statement.bindText(9, entity.pkg)
    }
  }

  public companion object {
    /**
     * Returns an empty list, so no type converters have to be supplied to this class from outside.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
