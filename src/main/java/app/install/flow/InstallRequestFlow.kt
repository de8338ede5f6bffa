/*
 * Wraps a repository flow of plugin install requests so that every emitted list reaches the
 * collector sorted by ascending requestTime. RequestListCollector adapts the upstream flow, and
 * its OrderedListCollector intercepts each emission, copies all items unchanged and forwards the
 * sorted copy.
 */
package app.install.flow

import account.PluginInstallRequest
import account.PluginInstallStatus
import app.data.repository.PluginInstallRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InstallRequestFlow(
    private val requestInstallRespository: PluginInstallRepository
) {
    private class ByOrderComparator : Comparator<PluginInstallRequest> {
        override fun compare(p0: PluginInstallRequest, p1: PluginInstallRequest): Int {
            // 按 requestTime 升序排列
            return compareValues(p0.requestTime, p1.requestTime)
        }
    }

    private class RequestListCollector(
        private val flow: Flow<List<PluginInstallRequest>>
    ) : Flow<List<PluginInstallRequest>> {
        private class OrderedListCollector(
            private val collector: FlowCollector<List<PluginInstallRequest>>
        ) : FlowCollector<List<PluginInstallRequest>> {
            override suspend fun emit(value: List<PluginInstallRequest>) {
                val filteredList = mutableListOf<PluginInstallRequest>()
                
                for (item in value) {
                    filteredList.add(item)
                }

                // sortedWith is stable, so requests with equal requestTime keep the order the
                // repository emitted them in.
                val sortedList = filteredList.sortedWith(ByOrderComparator())
                
                collector.emit(sortedList)
            }
        }

        override suspend fun collect(collector: FlowCollector<List<PluginInstallRequest>>) {
            flow.collect(OrderedListCollector(collector))
        }
    }

    /**
     * space >= 0 is passed as a flag beside the one-element list, so the default -1 passes false
     * while the list still holds -1.
     */
    fun observeRequests(space: Int = -1): Flow<List<PluginInstallRequest>> {
        return RequestListCollector(
            requestInstallRespository.observeRequestInstalls(
                space >= 0,
                listOf<Int>(space),
                0,
                PluginInstallStatus.FAIL_END.value
            )
        )
    }
}
