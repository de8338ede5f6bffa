/*
 * Current language and choices, defaulting to Language.Default and Language.all().
 */
package app.language

import app.common.Language

data class LanguageScreenUiState(
    val usingLanguage: Language = Language.Default,
    val appLanguageList: List<Language> = Language.all(),
)
