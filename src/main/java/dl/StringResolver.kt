package dl

import app.util.StringResources

/** The text of string resource [id] in the app's current locale. */
fun StringResolver(id: Int): String = StringResources.getString(id)
