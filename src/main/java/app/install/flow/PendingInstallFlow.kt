/*
 * Observes stored install requests and republishes each emitted list with some requests dropped
 * and the rest sorted by ascending requestTime. The collector classes are inner so the filtering
 * step can reach the AppRepository held by PendingInstallFlow. Each emission makes one getApp
 * lookup per request before anything goes downstream.
 */
package app.install.flow

import account.InstallStatus
import account.RequestInstall
import account.compareStatus
import app.data.repository.AppRepository
import app.data.repository.RequestInstallRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PendingInstallFlow(
    private val requestInstallRespository: RequestInstallRepository,
    private val virtualAppInfoRespository: AppRepository,
) {
    private class ByRankComparator : Comparator<RequestInstall> {
        override fun compare(p0: RequestInstall, p1: RequestInstall): Int =
            compareValues(p0.requestTime, p1.requestTime)
    }

    private inner class PendingInstallCollector(
        private val flow: Flow<List<RequestInstall>>
    ) : Flow<List<RequestInstall>> {
        private inner class SuccessFilteringCollector(
            private val collector: FlowCollector<List<RequestInstall>>
        ) : FlowCollector<List<RequestInstall>> {
            override suspend fun emit(value: List<RequestInstall>) {
                val filteredList = mutableListOf<RequestInstall>()
                
                for (item in value) {
                    val installedApp = virtualAppInfoRespository.getApp(
                        item.space,
                        item.pkg
                    )
                    
                    // 跳过应用已存在且状态已达到 SUCCESS 的请求
                    val shouldFilter = installedApp != null && 
                        InstallStatus.SUCCESS.compareStatus(item.status) <= 0
                    
                    if (!shouldFilter) {
                        filteredList.add(item)
                    }
                }
                
                // Filtering runs before sorting, so only kept requests are ordered, and the stable
                // sort keeps upstream order for equal requestTime values.
                val sortedList = filteredList.sortedWith(ByRankComparator())
                
                collector.emit(sortedList)
            }
        }

        override suspend fun collect(collector: FlowCollector<List<RequestInstall>>) {
            flow.collect(SuccessFilteringCollector(collector))
        }
    }

    fun observePendingInstalls(space: Int = -1): Flow<List<RequestInstall>> {
        return this.PendingInstallCollector(
            this.requestInstallRespository.observeStoredInstalls(
                space >= 0,
                listOf<Int>(space),
                0,
                InstallStatus.FAIL_END.value
            )
        )
    }
}
