package app.data.repository

import app.info.MessageEntity
import kotlinx.coroutines.flow.Flow

/** The feedback chat (chat_message); MessageRepository fills it. */
interface MessageRepositoryApi {
    /** Every message, newest first. */
    fun observeMessages(): Flow<List<MessageEntity>>

    suspend fun getLatestMessage(): MessageEntity?

    suspend fun insertMessages(messages: List<MessageEntity>)
}
