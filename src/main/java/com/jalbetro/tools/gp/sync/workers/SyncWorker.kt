/*
 * Runs one data sync as WorkManager work on the injected IO dispatcher, logging an analytics start
 * event and wrapping the run in an async trace section. Its request is expedited, carries sync
 * input data and a tag, and names DelegatingWorker as the worker class. getForegroundInfo supplies
 * what WorkManager needs to run expedited work in the foreground.
 */
package com.jalbetro.tools.gp.sync.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker.Result
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkerParameters
import el.createForegroundInfo
import el.syncData
import app.sync.SyncTokenHelper as SyncSubscriber
import gl.trackSyncStart
import gl.workerTag
import app.analytics.AnalyticsHelper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.userprefs.UserPreferencesRepository as ToolsPreferences
import androidx.tracing.Trace.beginAsyncSection as beginTrace
import androidx.tracing.Trace.endAsyncSection as endTrace

class SyncWorker(
    private val appContext: Context,
    workerParams: WorkerParameters,
    private val toolsPreferences: ToolsPreferences,
    private val ioDispatcher: CoroutineDispatcher,
    private val analyticsHelper: AnalyticsHelper,
    private val syncSubscriber: SyncSubscriber,
): CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result = withContext(ioDispatcher) {
        // The name and cookie 0 must match the endTrace call. The finally block closes the section
        // even when sync throws, and that exception then leaves doWork uncaught.
        beginTrace("Sync", 0)

        try {
            analyticsHelper.trackSyncStart()
            syncSubscriber.sync()
            Result.success()
        } finally {
                endTrace("Sync", 0)
        }
    }

    override suspend fun getForegroundInfo(): ForegroundInfo =
        appContext.createForegroundInfo()

    companion object {
        // Once the expedited quota is used up, the request still runs, as ordinary work.
        fun createWorkRequest(): OneTimeWorkRequest =
            OneTimeWorkRequest.Builder(DelegatingWorker::class.java)
                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .setInputData(syncData())
                .addTag(workerTag(SyncWorker::class))
                .build()
    }
}
