package app.icons

/** Receiver of the app's vector icons (WeIcons.Back, WeIcons.More, ...). */
object WeIcons
