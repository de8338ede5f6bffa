package com.jalbetro.tools.gp.core.network.retrofit

import app.api.ItemDescriptor
import kotlinx.coroutines.CancellationException
import retrofit2.HttpException

/**
 * Runs one server call. A call that gets no readable reply (no network, an HTTP error status, a
 * body that can't be parsed) yields a reply with the HTTP status, or 0, and the error's message.
 * Neither is 200 nor negative, so callers show the message and never take it for a dead session.
 */
suspend fun safeApiCall(call: suspend () -> ItemDescriptor): ItemDescriptor = try {
    call()
} catch (e: CancellationException) {
    throw e
} catch (e: Exception) {
    CallError(if (e is HttpException) e.code() else 0, e.message ?: e.javaClass.simpleName)
}

private class CallError(private val code: Int, private val label: String) : ItemDescriptor {
    override fun getCode() = code
    override fun getLabel() = label
}
