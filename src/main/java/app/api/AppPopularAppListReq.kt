/*
 * Request payload for the popular app list, scoped by device id and region code.
 */
package app.api

data class AppPopularAppListReq(
    val reqId: String,
    val deviceId: String,
    val regionCode: String
)
