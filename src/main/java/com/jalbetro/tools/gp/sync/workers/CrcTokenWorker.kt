package com.jalbetro.tools.gp.sync.workers

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequest
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkerParameters
import auth.requestKey
import com.jalbetro.tools.gp.core.network.data.AppCrcVerifyReq
import com.jalbetro.tools.gp.core.network.data.AppCrcVerifyResp
import com.jalbetro.tools.gp.core.network.data.AppTokenStatusReq
import com.jalbetro.tools.gp.core.network.data.AppTokenStatusResp
import com.jalbetro.tools.gp.core.network.retrofit.tonResponse
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import data.UserDataRepository
import delegation.delegatedData
import device.DeviceInfo
import globals.AppGlobals
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import network.NetworkDataSource
import sync.syncConstraints

/**
 * Runs an app CRC check and then a token status check. Every path returns success, so WorkManager
 * never retries this work.
 */
@HiltWorker
class CrcTokenWorker @AssistedInject constructor(
    @Assisted
    private val appContext: Context,
    @Assisted
    workerParams: WorkerParameters,
    private val network: NetworkDataSource,
    private val userDataRepository: UserDataRepository,
) : CoroutineWorker(appContext, workerParams) {
    companion object {
        /**
         * Both requests run DelegatingWorker, with this class named in the input data. The
         * periodic one repeats every 120 minutes under the sync constraints.
         */
        fun buildPeriodicRequest(): PeriodicWorkRequest =
            PeriodicWorkRequestBuilder<DelegatingWorker>(120, TimeUnit.MINUTES)
                .setConstraints(syncConstraints())
                .setInputData(CrcTokenWorker::class.delegatedData())
                .build()

        fun buildOneTimeRequest(): OneTimeWorkRequest =
            OneTimeWorkRequestBuilder<DelegatingWorker>()
                .setInputData(CrcTokenWorker::class.delegatedData())
                .setConstraints(syncConstraints())
                .build()
    }

    override suspend fun doWork(): Result {
        // Fields missing from user data stay as empty strings.
        var token = ""
        var refreshToken = ""
        var deviceId = ""

        // Each field takes the first emission of a separate flow read.
        userDataRepository.userDataFlow().first().token?.let {
            token = it
        }

        userDataRepository.userDataFlow().first().refreshToken?.let {
            refreshToken = it
        }

        userDataRepository.userDataFlow().first().deviceId?.let {
            deviceId = it
        }

        val responseTelemetry = tonResponse {
            network.verifyAppCrc(
                request = AppCrcVerifyReq(
                    key = requestKey(),
                    accountId = AppGlobals.accountId(),
                    userId = AppGlobals.userId(),
                    version = "2.3.9",
                    deviceUUID = DeviceInfo.uuid(),
                    deviceSN = DeviceInfo.serialNumber() + deviceId,
                    channelId = AppGlobals.channelId() ?: ""
                )
            )
        }

        when (responseTelemetry.code) {
            200 -> {
                (responseTelemetry as AppCrcVerifyResp).data.run {}
            }

            else -> {}
        }

        var currentRefreshToken = ""
        // With no stored refresh token, the token status check is skipped.
        when (refreshToken.isEmpty()) {
            true -> return Result.success()
            else -> {
                currentRefreshToken = refreshToken
            }
        }

        val response = tonResponse {
            network.checkTokenStatus(
                request = AppTokenStatusReq(
                    key = requestKey(),
                    cid = currentRefreshToken,
                    csi = token
                )
            )
        }

        when (response.code) {
            200 -> {
                when ((response as AppTokenStatusResp).data.valid) {
                    true -> {
                        // A valid token leaves the stored tokens untouched.
                        return Result.success()
                    }

                    else -> {
                        userDataRepository.refreshTokens()
                        userDataRepository.setTokenSynced(true)
                    }
                }
            }

            else -> {
                when {
                    // A negative code is handled like an invalid token. Other non-200 codes leave
                    // the tokens as they are.
                    response.code < 0 -> {
                        userDataRepository.refreshTokens()
                        userDataRepository.setTokenSynced(true)
                    }

                    else -> {}
                }
            }
        }

        return Result.success()
    }
}
