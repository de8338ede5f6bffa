package feedback

import account.Message

/** The feedback chat as FeedbackViewModel shows it: nothing yet, or the messages, newest first. */
sealed interface MessagesState {
    data object Empty : MessagesState
    data class Messages(val messages: List<Message>) : MessagesState
}
