package app.plugin

/** When the toast with string [id] was last shown, in elapsed-realtime ms. */
class RecentToast(val id: Int, var time: Long)
