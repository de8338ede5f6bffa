/*
 * Converts chat messages between Message2 and MessageEntity; saving leaves id at 0 so Room assigns
 * it, and loading drops it.
 */
package app.info

import account.Message2

fun Message2.toMessageEntity(): MessageEntity = MessageEntity(
    author = author,
    timestamp = timestamp,
    content = content,
    image = image,
    video = video
)

fun MessageEntity.toMessageModel(): Message2 = Message2(
    author = author,
    timestamp = timestamp,
    content = content,
    image = image,
    video = video
)
