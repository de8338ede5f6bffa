package account

import app.resources.ColorIds
import app.resources.DrawableIds
import time.Timestamp2

/**
 * authorImage follows author: exactly "ExampleTeam" gets the official image, anyone else the
 * default.
 */
data class Message(val author: String, val content:String, val timestamp: Timestamp2, val image:String?=null, val
video: String?=null, val authorImage: Int = if (author == "ExampleTeam") ColorIds.officialAuthorImage else DrawableIds.defaultAuthorImage)

/** The name the chat mapping (app/info/MessageMapping.kt) uses for a chat message. */
typealias Message2 = Message
