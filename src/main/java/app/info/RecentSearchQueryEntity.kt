package app.info

import lm.g_2

/**
 * Holds a search string with its queriedDate value.
 */
internal data class RecentSearchQueryEntity(
    val query: String,
    val queriedDate: g_2
)
