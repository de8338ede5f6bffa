/*
 * User intents for the language screen: go back, or pick a language together with a Context.
 */
package app.language

import android.content.Context

import app.common.Language

sealed interface LanguageScreenAction{

    data object OnClickBack : LanguageScreenAction
    data class OnLanguageClick(val appLanguage: Language, val context:Context) :LanguageScreenAction
}
