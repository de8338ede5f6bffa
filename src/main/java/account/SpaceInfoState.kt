package account

/** One space as its detail page shows it: not read yet, or read. */
sealed interface SpaceInfoState {
    data object Loading : SpaceInfoState

    data class Success(val spaceInfo: SpaceInfo) : SpaceInfoState
}
