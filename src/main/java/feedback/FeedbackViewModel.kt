/*
 * Turns the repository's stored feedback messages into a UI state flow and simulates a support
 * conversation when the user sends a message. The `messages` flow maps each emitted list of
 * entities to models and collapses an empty list into `MessagesState.Empty`. `sendMessage` writes
 * the user's message, then after timed pauses writes canned support replies into the same
 * repository, so they reach the screen through that same flow rather than being returned to the
 * caller.
 */
package feedback

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.info.toMessageEntity
import app.info.toMessageModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import account.Message
import app.repository.SeedRepository as FeedBackMessageRepository
import time.Clock

class FeedbackViewModel(private val feedBackMessageRespository: FeedBackMessageRepository) : ViewModel() {

    /**
     * `WhileSubscribed(5000)` keeps the repository flow running for 5 s after the last collector
     * leaves, so short interruptions don't restart it; collectors see `Empty` until the first list
     * arrives.
     */
    val messages = feedBackMessageRespository.observeMessages()
        .map { listMessageEntity ->
            val messages = listMessageEntity.map { it.toMessageModel() }
            if (messages.isEmpty()) MessagesState.Empty else MessagesState.Messages(messages)
        }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            MessagesState.Empty
        )

    fun sendMessage(message: Message) {
        // The coroutine is bound to `viewModelScope`, so if the view model is cleared during a
        // pause the pending replies are never written.
        viewModelScope.launch(Dispatchers.IO) {
            feedBackMessageRespository.insertMessages(listOf(message.toMessageEntity()))

            // The acknowledgement is written 3 s after the user's message, and the keyword-based
            // reply comes 8 s later, about 11 s after sending; each reply is stamped with
            // `Clock.now()` at the moment it is written.
            delay(3000)
            feedBackMessageRespository.insertMessages(
                listOf(
                    Message(
                        author = "AppSupport",
                        content = "Thank you for your feedback. We will inform you as soon as there is a solution. If you send spam or the description is unclear, you will not get any response.",
                        timestamp = Clock.now()
                    )
                ).map { it.toMessageEntity() }
            )

            delay(8000)
            // Only the message is lowercased before the substring test, so a keyword containing
            // capitals can never match. Permission keywords are checked first, so a message
            // matching both lists gets the permission reply; a crash-keyword match gets no third
            // reply.
            if (KeywordLists.getPermissionKeywords().any { message.content.lowercase().contains(it) }) {
                feedBackMessageRespository.insertMessages(
                    listOf(
                        Message(
                            author = "AppSupport",
                            content = "Dear users, due to Google policy guidelines, some cloned apps have been restricted. We apologize for the inconvenience. You can also try to join the telegram group to get more support.  \uD83D\uDC49 https://chat.example/support-group",
                            timestamp = Clock.now()
                        )
                    ).map { it.toMessageEntity() }
                )
            } else if (KeywordLists.getCrashKeywords().any { message.content.lowercase().contains(it) }) {
                // No automatic reply for these messages
            } else {
                // Any message matching neither keyword list gets the incomplete-info reply.
                feedBackMessageRespository.insertMessages(
                    listOf(
                        Message(
                            author = "AppSupport",
                            content = "Your info is incomplete, I don't understand what you mean! You can also try to join the telegram group to get more support \uD83D\uDC49 https://chat.example/support-group",
                            timestamp = Clock.now()
                        )
                    ).map { it.toMessageEntity() }
                )
            }
        }
    }

}
