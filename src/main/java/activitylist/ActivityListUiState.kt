package activitylist

import app.api.ActivitiesQueryResp

/** The activity list page: loading, the server's list, or the load failed. */
sealed interface ActivityListUiState {
    data object Loading : ActivityListUiState

    data class Shown(val resultList: ActivitiesQueryResp.ResultList) : ActivityListUiState

    data object Failed : ActivityListUiState
}
