package app.dao

import app.info.AdEntity
import e9.b0_2
import e9.g_2
import e9.i_2
import e9.k_2
import hm.c_2
import o9.d_2

public class AdInfoDaoImpl(
  __db: b0_2,
) : AdInfoDao {
  private val __db: b0_2

  private val __insertIgnoreAdapterOfAdEntity: AdInfoDaoImpl.AdInfoInsertIgnoreAdapter

  private val __upsertAdapterOfAdEntity: k_2<AdEntity>

  init {
    this.__db = __db
    // Both insert forms use the same column list. The OR IGNORE one leaves an existing conflicting
    // row untouched. The plain one is paired with an UPDATE keyed on `id`.
    this.__insertIgnoreAdapterOfAdEntity = AdInfoInsertIgnoreAdapter()
    this.__upsertAdapterOfAdEntity = k_2(AdInfoInsertAdapter(), AdInfoUpdateAdapter())
  }

  private class AdInfoInsertAdapter : i_2<AdEntity>() {
    public override fun b(): String = "INSERT INTO `tb_info_ad` (`id`,`title`,`url`,`type`,`enabled`) VALUES (?,?,?,?,?)"

    public override fun a(statement: d_2, entity: AdEntity) {
      statement.u0(1, entity.id)
      statement.u0(2, entity.title)
      statement.u0(3, entity.url)
      statement.H(4, entity.type)
      // enabled is stored as an integer: true is 1, false is 0.
      val _tmp: Int = if (entity.enabled) 1 else 0
      statement.H(5, _tmp.toLong())
    }
  }

  private class AdInfoInsertIgnoreAdapter : i_2<AdEntity>() {
    public override fun b(): String = "INSERT OR IGNORE INTO `tb_info_ad` (`id`,`title`,`url`,`type`,`enabled`) VALUES (?,?,?,?,?)"

    public override fun a(statement: d_2, entity: AdEntity) {
      statement.u0(1, entity.id)
      statement.u0(2, entity.title)
      statement.u0(3, entity.url)
      statement.H(4, entity.type)
      val _tmp: Int = if (entity.enabled) 1 else 0
      statement.H(5, _tmp.toLong())
    }
  }

  private class AdInfoUpdateAdapter : g_2<AdEntity>() {
    public override fun b(): String = "UPDATE `tb_info_ad` SET `id` = ?,`title` = ?,`url` = ?,`type` = ?,`enabled` = ? WHERE `id` = ?"

    public override fun a(statement: d_2, entity: AdEntity) {
      statement.u0(1, entity.id)
      statement.u0(2, entity.title)
      statement.u0(3, entity.url)
      statement.H(4, entity.type)
      val _tmp: Int = if (entity.enabled) 1 else 0
      statement.H(5, _tmp.toLong())
      // Placeholder 6 is the WHERE key. `id` is also set from the same value, so the row keeps its
      // id.
      statement.u0(6, entity.id)
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<c_2> = emptyList()
  }
}
