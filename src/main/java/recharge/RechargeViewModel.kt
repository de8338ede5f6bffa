/*
 * Turns the stream of stored user profiles into the title label for the recharge screen, which is
 * either the VIP expiry time or an inactive label. UserTitleFlow wraps the repository flow with a
 * collector that formats each profile through the companion's describe. describe calls back into
 * the private formatLabel. The result is shared through stateIn in viewModelScope and starts with
 * the inactive label before any profile arrives.
 */
package recharge

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util.StringResources
import app.data.repository.UserDataRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.format
import kotlinx.datetime.format.DateTimeComponents
import kotlinx.datetime.format.char
import account.UserProfile
import account.VipLevel
import app.data.DataSource
import app.resources.StringIds

internal class RechargeViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val network: DataSource,
    private val userDataRepository: UserDataRepository,
) : ViewModel() {
    /**
     * Upstream collection stops 5 seconds after the last subscriber leaves, so a brief gap in
     * observers keeps the same collection running. The third argument is the initial value.
     */
    val titleFlow: Flow<String> =
        UserTitleFlow(
            upstream = userDataRepository.getPreferencesFlow(),
            viewModel = this,
        ).stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            StringResources.getString(StringIds.vipInactive),
        )

    // Maps each user profile emitted upstream to its VIP label.
    class UserTitleFlow(
        private val upstream: Flow<UserProfile>,
        private val viewModel: RechargeViewModel,
    ) : Flow<String> {
        override suspend fun collect(collector: FlowCollector<String>) {
            upstream.collect(
                UserTitleCollector(
                    downstream = collector,
                    viewModel = viewModel,
                ),
            )
        }

        class UserTitleCollector(
            private val downstream: FlowCollector<String>,
            private val viewModel: RechargeViewModel,
        ) : FlowCollector<UserProfile> {
            /**
             * Each profile produces one label. Because the result is held by stateIn, a label
             * equal to the current one is not re-delivered.
             */
            override suspend fun emit(value: UserProfile) {
                downstream.emit(
                    describe(viewModel, value)
                )
            }
        }
    }

    companion object {
        /**
         * This sits in the companion but can still call the private formatLabel, because Kotlin
         * lets a companion reach its outer class's private members.
         */
        private fun describe(
            vm: RechargeViewModel,
            profile: UserProfile,
        ): String = vm.formatLabel(expire = profile.expireDate, level = profile.vipLevel)
    }

    // Shows the expiry time while the VIP level is active and not yet expired, otherwise the inactive label.
    private fun formatLabel(
        expire: Instant,
        level: VipLevel,
    ): String =
        if (level > VipLevel.VIP_LEVEL_ZERO && expire > Clock.System.now()) {
            // No offset is passed, so the instant is rendered in UTC. The numeric fields are
            // zero-padded, which gives a year-month-day hour:minute shape.
            expire.format(
                format =
                    DateTimeComponents.Format {
                        year()
                        char('-')
                        monthNumber()
                        char('-')
                        dayOfMonth()
                        char(' ')
                        hour()
                        char(':')
                        minute()
                    },
            )
        } else {
            // This branch is also taken when the level is active but the expiry equals or precedes
            // the current time, because the comparison is strict.
            StringResources.getString(StringIds.vipInactive)
        }
}
