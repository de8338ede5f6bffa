package com.jalbetro.tools.gp.sync.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import dagger.hilt.android.EntryPointAccessors
import delegation.WORKER_CLASS_NAME
import fl.c_2

/**
 * The worker every request names. It builds the worker named in its input data (delegatedData) or,
 * failing that, in one of its tags (workerTag) through the graph's HiltWorkerFactory, so the real
 * worker gets its dependencies, and runs it.
 */
class DelegatingWorker(
    appContext: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(appContext, workerParams) {

    private val delegateWorker: CoroutineWorker =
        EntryPointAccessors.fromApplication(appContext, c_2::class.java).createWorkerFactory().let { factory ->
            (listOfNotNull(workerParams.inputData.getString(WORKER_CLASS_NAME)) + workerParams.tags)
                .firstNotNullOfOrNull { factory.createWorker(appContext, it, workerParams) } as? CoroutineWorker
                ?: throw IllegalArgumentException("No worker for ${workerParams.tags}")
        }

    override suspend fun getForegroundInfo(): ForegroundInfo = delegateWorker.getForegroundInfo()

    override suspend fun doWork(): Result = delegateWorker.doWork()
}
