package app.dao

import app.info.MessageEntity
import kotlinx.coroutines.flow.Flow

interface ChatMessageDao {
    fun observeMessages(): Flow<List<MessageEntity>>

    suspend fun getLatestMessage(): MessageEntity?

    fun insertMessages(plants: List<MessageEntity>)
}
