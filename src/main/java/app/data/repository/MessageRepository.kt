/*
 * Exposes chat message storage as a SeedRepository. Each observe, latest-message and batch-insert
 * call goes directly to the message DAO, without mapping or filtering.
 */
package app.data.repository

import app.dao.ChatMessageDao
import app.info.MessageEntity
import app.repository.SeedRepository
import kotlinx.coroutines.flow.Flow

class MessageRepository(
    private val messageDao: ChatMessageDao
) : SeedRepository {
    override fun observeMessages(): Flow<List<MessageEntity>> = messageDao.observeMessages()
    override suspend fun getLatestMessage(): MessageEntity? = messageDao.getLatestMessage()
    override suspend fun insertMessages(messages: List<MessageEntity>) {
        messageDao.insertMessages(messages)
    }
}
