package com.jalbetro.tools.gp.core.network.retrofit

import android.util.Log
import app.api.AppEmailCodeResetPwdSendResp
import app.api.AppEmailCodeSendReq
import api.AppEmailCodeSendResp
import app.api.AppGoogleOrderConsumeReq
import app.api.AppGoogleOrderConsumeResp
import app.api.AppGoogleOrderCreateReq
import app.api.AppGoogleOrderCreateResp
import app.api.AppGoogleProductListQueryReq
import app.api.AppGoogleProductListQueryResp
import app.api.AppPopularAppListReq
import app.api.AppPopularAppListResp
import app.api.AppRedeemCodeConsumeReq
import app.api.AppRedeemCodeConsumeResp
import app.api.AppVersionControlReq
import app.api.AppVersionControlResp
import app.api.ActivitiesQueryReq
import app.api.ActivitiesQueryResp
import app.api.ActivityParticipateReq
import app.api.ActivityParticipateResp
import app.api.ActivityRewardsGetReq
import app.api.ActivityRewardsGetResp
import app.api.CrcVerifyReq
import app.api.CrcVerifyResp
import api.HeartbeatTokenQueryReq
import api.HeartbeatTokenQueryResp
import app.api.RegisterRequest
import app.api.UserAccountRegisterResp
import app.api.UserInfoQueryReq
import app.api.UserInfoQueryResp
import app.api.UserLoginReq
import app.api.UserLoginResp
import app.api.UserLogoutReq
import app.api.UserLogoutResp
import app.api.UserResetPwdReq
import app.api.UserResetPwdResp
import convert.toActivitiesQueryProto
import convert.toActivitiesQueryResp
import convert.toActivityParticipateProto
import convert.toActivityParticipateResp
import convert.toCrcVerifyProto
import convert.toCrcVerifyResp
import convert.toEmailCodeResetPwdSendResp
import convert.toEmailCodeSendProto
import convert.toEmailCodeSendResp
import convert.toHeartbeatTokenQueryProto
import convert.toHeartbeatTokenQueryResp
import convert.toLoginProto
import convert.toLoginResp
import convert.toLogoutProto
import convert.toLogoutResp
import convert.toOrderConsumeProto
import convert.toOrderConsumeResp
import convert.toOrderCreateProto
import convert.toOrderCreateResp
import convert.toPopularAppListProto
import convert.toPopularAppListResp
import convert.toProductListQueryProto
import convert.toProductListQueryResp
import convert.toRedeemCodeConsumeProto
import convert.toRedeemCodeConsumeResp
import convert.toRegisterProto
import convert.toRegisterResp
import convert.toResetPwdProto
import convert.toResetPwdResp
import convert.toRewardsGetProto
import convert.toRewardsGetResp
import convert.toUserInfoQueryProto
import convert.toUserInfoQueryResp
import convert.toVersionControlProto
import convert.toVersionControlResp
import app.crypto.Rc4Cipher
import app.data.DataSource
import okhttp3.Call
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Retrofit
import gl.a_2
import xm.b_2
import gp.a_2 as gpA
import ep.a_2 as epA
import fp.c_2 as fpC
import u9.a_2 as u9A

class RetrofitNetwork(
    networkJson: b_2,
    okhttpCallFactory: a_2<Call.Factory>,
) : DataSource {

    // The service is built inside a begin/end section that is always closed
    private val service: GeekApi = run {
        u9A.c("RetrofitToolsNetwork")
        try {
            Retrofit.Builder()
                .baseUrl("https://www.jalbetro.fun/")
                .callFactory { okhttpCallFactory.get().newCall(it) }
                .addConverterFactory(gpA.f())
                .addConverterFactory(epA.f())
                .addConverterFactory(fpC.a(networkJson, "application/json".toMediaType()))
                .build()
                .create(GeekApi::class.java)
        } finally {
            u9A.f()
        }
    }

    // Request bodies are sent encrypted as application/octet-stream
    fun toRequestBody(encryptBody: ByteArray): RequestBody {
        return encryptBody.toRequestBody(
            "application/octet-stream".toMediaType(),
            0, encryptBody.size
        )
    }

    override suspend fun fetchAccount(request: AppEmailCodeSendReq): AppEmailCodeSendResp {
        val requestXor = Rc4Cipher.encrypt(
            request.toEmailCodeSendProto().n()
        )
        return service.sendRegisterCode(toRequestBody(requestXor)).toEmailCodeSendResp()
    }

    override suspend fun fetchDevice(request: RegisterRequest): UserAccountRegisterResp {
        val requestXor = Rc4Cipher.encrypt(
            request.toRegisterProto().n()
        )
        return service.register(toRequestBody(requestXor)).toRegisterResp()
    }

    override suspend fun fetchLocation(request: UserResetPwdReq): UserResetPwdResp {
        val requestXor = Rc4Cipher.encrypt(
            request.toResetPwdProto().n()
        )
        return service.resetPassword(toRequestBody(requestXor)).toResetPwdResp()
    }

    override suspend fun fetchPayment(request: ActivityRewardsGetReq): ActivityRewardsGetResp {
        val requestXor = Rc4Cipher.encrypt(
            request.toRewardsGetProto().n()
        )
        return service.getRewards(toRequestBody(requestXor)).toRewardsGetResp()
    }

    override suspend fun fetchMedia(request: CrcVerifyReq): CrcVerifyResp {
        Log.e("TAG", "crcVerify: $request", )
        val requestXor = Rc4Cipher.encrypt(
            request.toCrcVerifyProto().n()
        )
        return service.verifyCrc(toRequestBody(requestXor)).toCrcVerifyResp()
    }

    override suspend fun fetchOrder(request: AppGoogleProductListQueryReq): AppGoogleProductListQueryResp {
        val requestXor = Rc4Cipher.encrypt(
            request.toProductListQueryProto().n()
        )
        return service.queryProductList(toRequestBody(requestXor)).toProductListQueryResp()
    }


    override suspend fun fetchNotice(request: AppVersionControlReq): AppVersionControlResp {
        val requestXor = Rc4Cipher.encrypt(
            request.toVersionControlProto().n()
        )
        return service.getVersionControl(toRequestBody(requestXor)).toVersionControlResp()
    }

    override suspend fun fetchSubscription(request: AppPopularAppListReq): AppPopularAppListResp {
        val requestXor = Rc4Cipher.encrypt(
            request.toPopularAppListProto().n()
        )
        return service.listPopularApps(toRequestBody(requestXor)).toPopularAppListResp()
    }

    override suspend fun fetchProfileImage(request: AppGoogleOrderConsumeReq): AppGoogleOrderConsumeResp {
        val requestXor = Rc4Cipher.encrypt(
            request.toOrderConsumeProto().n()
        )
        return service.consumeOrder(toRequestBody(requestXor)).toOrderConsumeResp()
    }

    override suspend fun fetchHistory(request: UserInfoQueryReq): UserInfoQueryResp {
        val requestXor = Rc4Cipher.encrypt(
            request.toUserInfoQueryProto().n()
        )
        return service.queryUserInfo(toRequestBody(requestXor)).toUserInfoQueryResp()
    }

    override suspend fun fetchLimits(request: AppRedeemCodeConsumeReq): AppRedeemCodeConsumeResp {
        val requestXor = Rc4Cipher.encrypt(
            request.toRedeemCodeConsumeProto().n()
        )
        return service.consumeRedeemCode(toRequestBody(requestXor)).toRedeemCodeConsumeResp()
    }

    override suspend fun fetchBilling(request: ActivitiesQueryReq): ActivitiesQueryResp {
        val requestXor = Rc4Cipher.encrypt(
            request.toActivitiesQueryProto().n()
        )
        return service.queryActivities(toRequestBody(requestXor)).toActivitiesQueryResp()
    }

    override suspend fun fetchContacts(request: HeartbeatTokenQueryReq): HeartbeatTokenQueryResp {
        val requestXor = Rc4Cipher.encrypt(
            request.toHeartbeatTokenQueryProto().n()
        )
        return service.queryHeartbeatToken(toRequestBody(requestXor)).toHeartbeatTokenQueryResp()
    }

    override suspend fun fetchCart(request: UserLogoutReq): UserLogoutResp {
        val requestXor = Rc4Cipher.encrypt(
            request.toLogoutProto().n()
        )
        return service.logout(toRequestBody(requestXor)).toLogoutResp()
    }

    override suspend fun fetchInvoice(request: UserLoginReq): UserLoginResp {
        val requestXor = Rc4Cipher.encrypt(
            request.toLoginProto().n()
        )
        return service.login(toRequestBody(requestXor)).toLoginResp()
    }

    override suspend fun fetchSettingsPage(request: ActivityParticipateReq): ActivityParticipateResp {
        val requestXor = Rc4Cipher.encrypt(
            request.toActivityParticipateProto().n()
        )
        return service.participateActivity(toRequestBody(requestXor)).toActivityParticipateResp()
    }









    override suspend fun fetchDeviceStatus(request: AppEmailCodeSendReq): AppEmailCodeResetPwdSendResp {
        val requestXor = Rc4Cipher.encrypt(
            request.toEmailCodeSendProto().n()
        )
        return service.sendPasswordResetCode(toRequestBody(requestXor)).toEmailCodeResetPwdSendResp()
    }
    override suspend fun fetchReport(request: AppGoogleOrderCreateReq): AppGoogleOrderCreateResp {
        val requestXor = Rc4Cipher.encrypt(
            request.toOrderCreateProto().n()
        )
        return service.createOrder(toRequestBody(requestXor)).toOrderCreateResp()
    }
}
