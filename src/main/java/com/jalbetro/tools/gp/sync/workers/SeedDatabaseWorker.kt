/*
 * Seeds the message store once with a welcome message and a follow-up. doWork skips seeding when
 * the repository already returns a latest message. Otherwise it inserts the two messages in
 * separate calls 20 ms apart, and any exception is logged and ends as failure. createWorkRequest
 * names DelegatingWorker as the worker class, tagged from this class.
 */
package com.jalbetro.tools.gp.sync.workers

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import gl.workerTag
import app.repository.SeedRepository as SpaceInfoDaoImpl
import kotlinx.coroutines.delay
import time.Clock as Timestamps
import app.info.toMessageModel as toMessage
import app.info.toMessageEntity
import account.Message

class SeedDatabaseWorker(
    private val appContext: Context,
    workerParams: WorkerParameters,
    private val feedBackMessageRespository: SpaceInfoDaoImpl,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        return try {
            val messages = listOf(
                Message(
                    author = "Lantern Team",
                    content = "If you are newbie of MultiApp Pro: I have posted some tutorials in the telegram group. I hope it will be helpful to you  \uD83D\uDC49 https://chat.example/tutorials",
                    timestamp = Timestamps.now()
                )
            )
            // Only a null latest message leads to seeding.
            val message =  feedBackMessageRespository.getLatestMessage()?.toMessage()

            val txt = "If you have other questions, please provide detailed information and attach pictures \uD83E\uDEE0 \uD83D\uDE36\u200D\uD83C\uDF2B\uFE0F .So that we can better understand your problem and we will reply to you as soon as possible."
            // Already seeded when any message is stored: the latest one is the follow-up below, or a
            // later chat message, never the welcome message, so comparing with it seeded again.
            if (message != null)
                return Result.success()
            // Insert messages into the database
            feedBackMessageRespository.insertMessages(messages.map { it.toMessageEntity() })
            // Lets Timestamps.now() advance before the follow-up is built, so the follow-up is
            // stamped after the welcome message.
            delay(20L)
            val messages2 = listOf(
                Message(
                    author = "Lantern Team",
                    content = txt,
                    timestamp = Timestamps.now()
                )
            )
            // If this insert throws, the welcome stays stored, and a later run finds it as the
            // latest message and returns success without adding the follow-up.
            feedBackMessageRespository.insertMessages(messages2.map { it.toMessageEntity() })
            Result.success()
        } catch (e: Exception) {
            // Result.failure() tells WorkManager not to retry this request.
            Log.e("SeedDatabaseWorker", "Error seeding db", e)
            Result.failure()
        }
    }

    companion object {
        /**
         * No input data or constraints are set, only the tag.
         */
        fun createWorkRequest(): OneTimeWorkRequest {
            return OneTimeWorkRequest.Builder(DelegatingWorker::class.java)
                .addTag(workerTag(SeedDatabaseWorker::class))
                .build()
        }
    }
}
