package delegation

import androidx.work.CoroutineWorker
import androidx.work.Data
import kotlin.reflect.KClass

/** The input-data key under which DelegatingWorker finds the worker it runs. */
const val WORKER_CLASS_NAME = "DelegatedWorkerClassName"

/** Input data that has DelegatingWorker run this worker. */
fun KClass<out CoroutineWorker>.delegatedData(): Data =
    Data.Builder().putString(WORKER_CLASS_NAME, qualifiedName).build()
