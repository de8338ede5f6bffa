/*
 * Records one search query string together with the instant it was made.
 */
package app.info

import kotlinx.datetime.Instant

data class RecentSearchQueryEntity(
    val query: String,
    val queriedDate: Instant
)
