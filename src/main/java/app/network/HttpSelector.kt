package app.network

import okhttp3.Call
import okhttp3.OkHttpClient

/**
 * The OkHttp call factory RetrofitNetwork sends its requests through.
 */
class HttpSelector(client: OkHttpClient = OkHttpClient()) : Call.Factory by client
