package app.network

import kotlinx.serialization.json.Json

/**
 * The JSON format RetrofitNetwork reads JSON replies with (the "registry" of the Hilt graph).
 */
class HttpClient(val json: Json = Json { ignoreUnknownKeys = true })
