package app.space

/** The Google services a space needs to run Play apps, installed and removed together. */
object DefaultSpaces {
    fun names() = listOf("com.google.android.gsf", "com.google.android.gms", "com.android.vending")
}
