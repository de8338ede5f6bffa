/*
 * Drives an activity list screen. Each public method launches a coroutine on the injected IO
 * dispatcher, reads the stored user profile, sends one request through the wrapped API call, and
 * reflects the result in two state flows: loading for in-flight work and uiState for the list as
 * Loading, Shown or Failed. Every failure path shows the response label as a toast, and a negative
 * code also asks the user repository to refresh the session. A successful reward claim chains into
 * loadUserInfo, which saves VIP, nickname and user state.
 */
package activitylist

import account.VipLevel
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ActivitiesQueryReq
import app.api.ActivityParticipateReq
import app.api.ActivityRewardsGetReq
import app.api.ActivitiesQueryResp as AppActivitiesQueryResp
import app.api.UserInfoQueryResp as AppUserInfoQueryResp
import app.api.UserInfoQueryReq
import app.crypto.RandomAlphanumeric
import app.data.DataSource
import app.data.repository.RequestInstallRepository
import app.data.repository.UserDataRepository
import app.install.flow.PendingInstallFlow
import app.plugin.DeviceInfoHelper
import app.plugin.VirtualAppHelper
import app.resources.StringIds
import app.ui.Toaster as ToastHelper
import app.util.StringResources
import com.jalbetro.tools.gp.core.network.retrofit.safeApiCall as myApiCall
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class InstallViewModel(
    private val context: Context,
    private val ioDispatcher: CoroutineDispatcher,
    private val virtualAppHelper: VirtualAppHelper,
    getInstallTaskUseCase: PendingInstallFlow,
    private val requestInstallRespository: RequestInstallRepository,
    private val network: DataSource,
    private val userDataRepository: UserDataRepository
) : ViewModel() {

    /**
     * Set true before each request and cleared by whichever call finishes the work, so after a
     * successful reward claim it is left for loadUserInfo to clear.
     */
    private val mutableLoading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = mutableLoading

    /**
     * Starts as Loading until loadActivities sets Shown or Failed, and updateItemState then
     * patches the Shown value.
     */
    val mutableUiState = MutableStateFlow<ActivityListUiState>(ActivityListUiState.Loading)
    val uiState: StateFlow<ActivityListUiState> = mutableUiState

    /**
     * Claims the reward for one activity. On a 200 code, loading stays true until loadUserInfo
     * clears it after reloading the profile, so the indicator spans both requests. On any other
     * code it is cleared here.
     */
    fun installApp(itemData: AppActivitiesQueryResp.ActivityItem) {
        viewModelScope.launch(ioDispatcher) {

            mutableLoading.value = true
            // The profile's region field is sent as the user id, with an empty string used when it
            // is null.
            val useId = userDataRepository.userProfileFlow().first().region ?: ""

            val response = myApiCall {
                val payload =
                    ActivityRewardsGetReq(RandomAlphanumeric.generate(), useId, itemData.activityId)
                network.fetchPayment(payload)
            }

            if (response.code == 200) {
                ToastHelper.show(context, StringResources.instance.getString(StringIds.rewardClaimed))
                loadUserInfo()
            } else {
                // Negative codes are handled as session problems: the repository refreshes the
                // session and is flagged as refreshing before the toast is shown.
                if (response.code < 0) {
                    userDataRepository.refreshSession()
                    userDataRepository.setRefreshing(true)
                }
                ToastHelper.show(context, response.label)
                mutableLoading.value = false
            }
        }
    }

    /**
     * Joins an activity and, on a 200 code, rewrites only the matching items in the shown list.
     * Loading is cleared before the code is checked.
     */
    fun updateItemState(itemData: AppActivitiesQueryResp.ActivityItem) {
        viewModelScope.launch(ioDispatcher) {
            mutableLoading.value = true
            val useId = userDataRepository.userProfileFlow().first().region ?: ""

            val response = myApiCall {
                val payload = ActivityParticipateReq(
                    reqId = RandomAlphanumeric.generate(),
                    userId = useId,
                    activityId = itemData.activityId
                )
                network.fetchSettingsPage(payload)
            }
            mutableLoading.value = false

            if (response.code == 200) {
                // Requires the list to already be in the Shown state, as it is after a successful
                // loadActivities.
                val uiState = mutableUiState.value as ActivityListUiState.Shown

                // Mark the joined activity in the currently shown list
                val applicationItems =
                    uiState.resultList.result.map {
                        // Items are matched by activityId, so every item with that id is flagged.
                        // For example, ids [3, 7, 3] joined on 3 set hasJoin on the first and
                        // third items.
                        if (it.activityId == itemData.activityId)
                            it.copy(hasJoin = true)
                        else
                            it
                    }

                val final = uiState
                    .resultList.copy(result = applicationItems)

                // tryEmit on a MutableStateFlow always succeeds, so this works the same as
                // assigning value.
                mutableUiState.tryEmit(ActivityListUiState.Shown(final))
            } else {
                if (response.code < 0) {
                    userDataRepository.refreshSession()
                    userDataRepository.setRefreshing(true)
                }
                ToastHelper.show(context, response.label)
            }
        }
    }

    /**
     * Fetches the activity list for the stored user. On failure the state becomes Failed,
     * replacing any list shown before.
     */
    fun loadActivities() {
        viewModelScope.launch(ioDispatcher) {
            val useId = userDataRepository.userProfileFlow().first().region ?: ""

            mutableLoading.value = true
            val response = myApiCall {
                network.fetchBilling(
                    ActivitiesQueryReq(
                        reqId = RandomAlphanumeric.generate(),
                        userId = useId
                    )
                )
            }
            mutableLoading.value = false

            if (response.code == 200) {
                mutableUiState.value = ActivityListUiState.Shown(
                    (response as AppActivitiesQueryResp).resultList
                )
            } else {
                if (response.code < 0) {
                    userDataRepository.refreshSession()
                    userDataRepository.setRefreshing(true)
                }
                ToastHelper.show(context, response.label)
                mutableUiState.value = ActivityListUiState.Failed
            }
        }
    }

    /**
     * Returns the launched Job. Reads the profile flow twice, taking its first value each time for
     * the id and the language, and sends the device uuid with them.
     */
    fun loadUserInfo() = viewModelScope.launch(ioDispatcher) {
        val userId = userDataRepository.userProfileFlow().first().region ?: ""
        val lang = userDataRepository.userProfileFlow().first().language ?: ""

        val response = myApiCall {
            network.fetchHistory(
                UserInfoQueryReq(
                    RandomAlphanumeric.generate(),
                    lang,
                    userId,
                    DeviceInfoHelper.uuid
                )
            )
        }

        // Cleared before the code is checked, which ends the loading that installApp started.
        mutableLoading.value = false

        if (response.code == 200) {
            val userData = (response as AppUserInfoQueryResp).result

            // The raw vipLevel is mapped through VipLevel.fromValue and saved together with its
            // expiry date.
            userDataRepository.saveVipInfo(VipLevel.fromValue(userData.vipLevel), userData.vipExpireDate)
            userDataRepository.saveNickname(userData.nickname)
            userDataRepository.saveUserState(userData.userState)

        } else {
            if (response.code < 0) {
                userDataRepository.refreshSession()
                userDataRepository.setRefreshing(true)
            }
            ToastHelper.show(context, response.label)
        }
    }
}
