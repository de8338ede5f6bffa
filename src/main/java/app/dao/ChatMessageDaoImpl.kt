/*
 * Maps rows of the chat_message table to MessageEntity objects and back, through one live query,
 * one single-row read and a batch insert. One InstantConverter turns each entity's timestamp into
 * a Long when writing and back into an Instant when reading, so every path uses the same
 * conversion. Writes go through one insert adapter that init builds once and every insertMessages
 * call reuses. Reads prepare a fresh statement on each run and close it in a finally block. Both
 * reads order by timestamp with the highest first, so getLatestMessage returns the first row that
 * observeMessages would emit.
 */
package app.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import app.datetime.InstantConverter
import app.info.MessageEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.Instant

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class ChatMessageDaoImpl(
  __db: RoomDatabase,
) : ChatMessageDao {
  private val db: RoomDatabase

  /**
   * One converter instance is shared by the insert adapter and both readers, so a timestamp is
   * written and read back with the same conversion.
   */
  private val __converters: InstantConverter

  /**
   * Reused on every insertMessages call; its SQL and bind order are set in init below.
   */
  private val __insertionAdapterOfMessageEntity: EntityInsertAdapter<MessageEntity>
  init {
    this.db = __db
    this.__converters = InstantConverter()
    this.__insertionAdapterOfMessageEntity = object : EntityInsertAdapter<MessageEntity>() {
      // nullif turns an id of 0 into NULL, so an entity with id 0 is written with a NULL id while
      // id 5 is written as 5. OR REPLACE makes a row that clashes on a unique or key column
      // overwrite the stored one.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `chat_message` (`id`,`author`,`timestamp`,`content`,`image`,`video`) VALUES (nullif(?, 0),?,?,?,?,?)"

      // Bind indices 1 to 6 follow the column list in createQuery; reordering one side without the
      // other would put values in the wrong columns.
      protected override fun bind(statement: SQLiteStatement, entity: MessageEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.author)
        val _tmp: Instant = entity.timestamp
        // A null from the converter is stored as SQL NULL instead of failing here; both readers
        // later throw on such a row.
        val _tmp_1: Long? = __converters.toEpochMillis(_tmp)
        if (_tmp_1 == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmp_1)
        }
        statement.bindText(4, entity.content)
        // image and video are optional, so a null property is bound as SQL NULL rather than as
        // text.
        val _tmpImage: String? = entity.image
        if (_tmpImage == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpImage)
        }
        val _tmpVideo: String? = entity.video
        if (_tmpVideo == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpVideo)
        }
      }
    }
  }

  /**
   * Emits the whole table as a list, highest timestamp first, and emits again each time
   * chat_message changes, since that is the table the flow watches.
   */
  public override fun observeMessages(): Flow<List<MessageEntity>> {
    val _sql: String = """
        |
        |        SELECT * FROM chat_message
        |        ORDER BY timestamp DESC
        |    
        """.trimMargin()
    // false runs each re-query outside a transaction; the lambda runs once per emission with its
    // own prepared statement.
    return createFlow(db, false, arrayOf("chat_message")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are found by name because SELECT * leaves their order to the table; a missing
        // column throws before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAuthor: Int = getColumnIndexOrThrow(_stmt, "author")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
        val _columnIndexOfImage: Int = getColumnIndexOrThrow(_stmt, "image")
        val _columnIndexOfVideo: Int = getColumnIndexOrThrow(_stmt, "video")
        val _result: MutableList<MessageEntity> = mutableListOf<MessageEntity>()
        while (_stmt.step()) {
          val _item: MessageEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpAuthor: String
          _tmpAuthor = _stmt.getText(_columnIndexOfAuthor)
          val _tmpTimestamp: Instant
          // A NULL timestamp column goes to the converter as null, and a null Instant coming back
          // aborts the whole query with IllegalStateException, so one such row stops the emission.
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfTimestamp)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfTimestamp)
          }
          val _tmp_1: Instant? = __converters.fromEpochMillis(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'kotlinx.datetime.Instant', but it was NULL.")
          } else {
            _tmpTimestamp = _tmp_1
          }
          val _tmpContent: String
          _tmpContent = _stmt.getText(_columnIndexOfContent)
          val _tmpImage: String?
          if (_stmt.isNull(_columnIndexOfImage)) {
            _tmpImage = null
          } else {
            _tmpImage = _stmt.getText(_columnIndexOfImage)
          }
          val _tmpVideo: String?
          if (_stmt.isNull(_columnIndexOfVideo)) {
            _tmpVideo = null
          } else {
            _tmpVideo = _stmt.getText(_columnIndexOfVideo)
          }
          _item = MessageEntity(id = _tmpId, author = _tmpAuthor, timestamp = _tmpTimestamp, content
              = _tmpContent, image = _tmpImage, video = _tmpVideo)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the statement even when a row conversion throws.
        _stmt.close()
      }
    }
  }

  /**
   * Returns the row with the highest timestamp, or null when the table is empty; the query does
   * not fix which row wins a tie.
   */
  public override suspend fun getLatestMessage(): MessageEntity? {
    val _sql: String = "SELECT * FROM chat_message ORDER BY timestamp DESC LIMIT 1"
    // true marks the read as read-only and false runs it without a transaction; the call suspends
    // until the read finishes.
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAuthor: Int = getColumnIndexOrThrow(_stmt, "author")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
        val _columnIndexOfImage: Int = getColumnIndexOrThrow(_stmt, "image")
        val _columnIndexOfVideo: Int = getColumnIndexOrThrow(_stmt, "video")
        val _result: MessageEntity?
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpAuthor: String
          _tmpAuthor = _stmt.getText(_columnIndexOfAuthor)
          val _tmpTimestamp: Instant
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfTimestamp)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfTimestamp)
          }
          val _tmp_1: Instant? = __converters.fromEpochMillis(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'kotlinx.datetime.Instant', but it was NULL.")
          } else {
            _tmpTimestamp = _tmp_1
          }
          val _tmpContent: String
          _tmpContent = _stmt.getText(_columnIndexOfContent)
          val _tmpImage: String?
          if (_stmt.isNull(_columnIndexOfImage)) {
            _tmpImage = null
          } else {
            _tmpImage = _stmt.getText(_columnIndexOfImage)
          }
          val _tmpVideo: String?
          if (_stmt.isNull(_columnIndexOfVideo)) {
            _tmpVideo = null
          } else {
            _tmpVideo = _stmt.getText(_columnIndexOfVideo)
          }
          _result = MessageEntity(id = _tmpId, author = _tmpAuthor, timestamp = _tmpTimestamp,
              content = _tmpContent, image = _tmpImage, video = _tmpVideo)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Blocks the calling thread until done. false marks it as a write and true wraps the whole list
   * in one transaction, so a failure partway through rolls back the rows before it; an empty list
   * writes nothing.
   */
  public override fun insertMessages(plants: List<MessageEntity>): Unit = performBlocking(db, false,
      true) { _connection ->
    __insertionAdapterOfMessageEntity.insert(_connection, plants)
  }

  public companion object {
    /**
     * Reports no converter classes; the only converter used here is built directly in init.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
