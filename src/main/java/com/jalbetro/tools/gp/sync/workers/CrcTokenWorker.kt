/*
 * Background work that reports an integrity check and then checks the stored session. It reads the
 * stored token and user id through UserDataRepository, along with the Android id, and posts a CRC
 * verification request carrying the APK checksum and installer package. When a user id is stored,
 * it then queries token status, and a rejected token or a negative response code triggers
 * refreshTokens and marks the token synced. Every return is Result.success, so no result ever asks
 * for a retry. The companion builds periodic and one-time requests, and both target
 * DelegatingWorker.
 */
package com.jalbetro.tools.gp.sync.workers

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequest
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkerParameters
import android.provider.Settings
import app.crypto.RandomAlphanumeric.generate as requestKey
import app.api.CrcVerifyReq as AppCrcVerifyReq
import app.api.CrcVerifyResp as AppCrcVerifyResp
import app.api.ContactsQueryReq as AppTokenStatusReq
import app.api.ContactsQueryResp as AppTokenStatusResp
import app.util.AppInfo
import com.jalbetro.tools.gp.core.network.retrofit.safeApiCall as tonResponse
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import app.data.repository.UserDataRepository
import delegation.delegatedData
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import app.data.DataSource as NetworkDataSource
import sync.syncConstraints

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
         * Repeats every 120 minutes under syncConstraints; WorkManager starts DelegatingWorker,
         * with this class identified in the input data built by delegatedData.
         */
        fun buildPeriodicRequest(): PeriodicWorkRequest =
            PeriodicWorkRequestBuilder<DelegatingWorker>(120, TimeUnit.MINUTES)
                .setConstraints(syncConstraints())
                .setInputData(CrcTokenWorker::class.delegatedData())
                .build()

        /**
         * Uses the same constraints and delegate input as the periodic request, but runs once.
         */
        fun buildOneTimeRequest(): OneTimeWorkRequest =
            OneTimeWorkRequestBuilder<DelegatingWorker>()
                .setInputData(CrcTokenWorker::class.delegatedData())
                .setConstraints(syncConstraints())
                .build()
    }

    override suspend fun doWork(): Result {
        // Fields missing from user data stay as empty strings. The profile keeps the session token
        // in language and the user id in region (see UserDataRepository); the user id is sent as
        // the refresh token. The device id is the Android id.
        var token = ""
        var refreshToken = ""
        var deviceId = ""

        // first() suspends until the flow emits once and then stops collecting; a null language
        // leaves token empty.
        userDataRepository.userDataFlow().first().language?.let {
            token = it
        }

        userDataRepository.userDataFlow().first().region?.let {
            refreshToken = it
        }

        // getString can return null, in which case deviceId stays empty and the empty string is
        // still sent.
        Settings.Secure.getString(appContext.contentResolver, Settings.Secure.ANDROID_ID)?.let {
            deviceId = it
        }

        // Wrapped in safeApiCall, so the outcome is judged by the response code that follows.
        val responseTelemetry = tonResponse {
            network.fetchMedia(
                AppCrcVerifyReq(
                    reqId = requestKey(),
                    crcId = AppInfo.apkChecksum,
                    appVersion = "2.3.9",
                    // The engine ships inside the APK (EngineLoader keys it on the app version).
                    engineVersion = "2.3.9",
                    deviceId = deviceId,
                    userInfoStr = refreshToken,
                    installPkg = AppInfo.installerPackage ?: ""
                )
            )
        }

        // Whatever the verification code is, execution goes on to the token check.
        when (responseTelemetry.code) {
            200 -> {
                (responseTelemetry as AppCrcVerifyResp).result.run {}
            }

            else -> {}
        }

        var currentRefreshToken = ""
        // With no stored user id (nobody logged in), the token status check is skipped.
        when (refreshToken.isEmpty()) {
            true -> return Result.success()
            else -> {
                currentRefreshToken = refreshToken
            }
        }

        // Sends the user id as streamId and the session token as sdpBody, with a fresh random key
        // as sourceId on every call.
        val response = tonResponse {
            network.fetchContacts(
                AppTokenStatusReq(
                    sourceId = requestKey(),
                    streamId = currentRefreshToken,
                    sdpBody = token
                )
            )
        }

        when (response.code) {
            200 -> {
                // A true tagId ends the work with nothing changed; false or any other value leads
                // to refreshTokens followed by setTokenSynced(true).
                when ((response as AppTokenStatusResp).result.tagId) {
                    true -> {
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
                    // A negative code is treated like a rejected token; a positive code other than
                    // 200, for example 401 or 500, leaves the stored tokens untouched.
                    response.code < 0 -> {
                        userDataRepository.refreshTokens()
                        userDataRepository.setTokenSynced(true)
                    }

                    else -> {}
                }
            }
        }

        // Reached after a refresh or after an ignored error code; neither case is reported as
        // failure or retry.
        return Result.success()
    }
}
