/*
 * Exposes pending install requests as screen state and queues an install when one is chosen.
 * uiState combines helper readiness with pending requests and looks up each package's system app
 * info on the IO dispatcher. startInstall stores one request, built from the item's space and
 * package, through the repository.
 */
package installtask

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import account.RequestInstall
import state.UiState
import app.data.repository.RequestInstallRepository
import app.deviceinfo.InstallingAppInfo
import app.install.flow.PendingInstallFlow
import app.install.flow.SysAppCache
import app.plugin.VirtualAppHelper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InstallTaskViewModel(
   private val context: Context,
   private val ioDispatcher: CoroutineDispatcher,
   private val virtualAppHelper: VirtualAppHelper,
   getInstallTaskUseCase: PendingInstallFlow,
   private val requestInstallRespository: RequestInstallRepository
) : ViewModel() {
   private val loadingState = MutableLiveData<Boolean?>(true)

   // Resolves each pending request to its app info; empty while the helper is not ready or nothing is pending.
   val uiState: StateFlow<UiState<List<InstallingAppInfo>>> = combine(
      virtualAppHelper.observeReady(),
      getInstallTaskUseCase.observePendingInstalls()
   ) { ready, requests ->
      if (!ready || requests.isEmpty()) {
         return@combine UiState.Empty
      }
      val list = ArrayList<InstallingAppInfo>()
      withContext(ioDispatcher) {
         for (request in requests) {
            // Requests whose package has no app info are dropped, so if every lookup fails the
            // result is Success with an empty list, not Empty.
            val appInfo = SysAppCache.getSysAppInfo(context, false, request.pkg)
            if (appInfo != null) {
               list.add(InstallingAppInfo(request, appInfo))
            }
         }
      }
      // Oldest request first: request times 30, 10, 20 come out as 10, 20, 30.
      UiState.Success(list.sortedWith(compareBy { it.requestInstall.requestTime }))
   }
      .flowOn(ioDispatcher)
      .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), UiState.Loading)

   fun startInstall(installingAppInfo: InstallingAppInfo) {
      // Launched in viewModelScope, so the insert is cancelled if the ViewModel is cleared before
      // it finishes.
      viewModelScope.launch {
         val requests = listOf(
            RequestInstall(installingAppInfo.requestInstall.space, installingAppInfo.requestInstall.pkg)
         )
         requestInstallRespository.insertStoredInstalls(requests)
      }
   }
}
