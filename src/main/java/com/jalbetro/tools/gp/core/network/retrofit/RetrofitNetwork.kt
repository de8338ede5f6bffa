/*
 * Implements the DataSource contract over HTTP with Retrofit. Each override converts its domain
 * request into a protobuf message and serializes it, then encrypts the bytes with Rc4Cipher and
 * wraps them as an octet-stream body. It posts that body through the matching GeekApi endpoint and
 * converts the reply back into a domain response. The Retrofit service is the only shared state:
 * it is built once, during construction, and every call reuses it. No call order is required,
 * because each method is a self-contained suspend round trip.
 */
package com.jalbetro.tools.gp.core.network.retrofit

import android.util.Log
import app.api.AppEmailCodeResetPwdSendResp
import app.api.AppEmailCodeSendReq
import app.api.EmailCodeRegisterSendResp as AppEmailCodeSendResp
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
import app.api.ContactsQueryReq as HeartbeatTokenQueryReq
import app.api.ContactsQueryResp as HeartbeatTokenQueryResp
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
import app.convert.toBindingProto as toActivitiesQueryProto
import app.convert.toAttachment as toActivitiesQueryResp
import app.convert.toPlainProto as toActivityParticipateProto
import app.convert.toRelay as toActivityParticipateResp
import app.convert.toDeviceProto as toCrcVerifyProto
import app.convert.toFlag as toCrcVerifyResp
import app.convert.toLabel as toEmailCodeResetPwdSendResp
import app.convert.toAccountProto as toEmailCodeSendProto
import app.convert.toMarker as toEmailCodeSendResp
import app.convert.toOfferProto as toHeartbeatTokenQueryProto
import app.convert.toTag as toHeartbeatTokenQueryResp
import app.convert.toFolderProto as toLoginProto
import app.convert.toTopic as toLoginResp
import app.convert.toThreadProto as toLogoutProto
import app.convert.toEndpointRecord as toLogoutResp
import app.convert.toProfileProto as toOrderConsumeProto
import app.convert.toCount as toOrderConsumeResp
import app.convert.toPresenceProto as toOrderCreateProto
import app.convert.toName as toOrderCreateResp
import app.convert.toLinkProto as toPopularAppListProto
import app.convert.toEntry as toPopularAppListResp
import app.convert.toStatusProto as toProductListQueryProto
import app.convert.toItem as toProductListQueryResp
import app.convert.toInviteProto as toRedeemCodeConsumeProto
import app.convert.toSwitch as toRedeemCodeConsumeResp
import app.convert.toGroupProto as toRegisterProto
import app.convert.toNote as toRegisterResp
import app.convert.toDraftProto as toResetPwdProto
import app.convert.toOffsetRecord as toResetPwdResp
import app.convert.toPeerProto as toRewardsGetProto
import app.convert.toRecipient as toRewardsGetResp
import app.convert.toChannelProto as toUserInfoQueryProto
import app.convert.toRoute as toUserInfoQueryResp
import app.convert.toSessionProto as toVersionControlProto
import app.convert.toKey as toVersionControlResp
import app.crypto.Rc4Cipher
import app.data.DataSource
import okhttp3.Call
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Retrofit
import dagger.Lazy as a_2
import app.network.HttpClient as b_2
import retrofit2.converter.scalars.ScalarsConverterFactory as gpA
import retrofit2.converter.protobuf.ProtoConverterFactory as epA
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import androidx.tracing.Trace as u9A

/**
 * networkJson is read only while the service is built, to supply the JSON converter.
 * okhttpCallFactory stays captured by the call factory lambda for the object's lifetime.
 */
class RetrofitNetwork(
    networkJson: b_2,
    okhttpCallFactory: a_2<out Call.Factory>,
) : DataSource {

    // The service is built inside a begin/end section that is always closed
    private val service: GeekApi = run {
        u9A.beginSection("RetrofitToolsNetwork")
        try {
            // Retrofit asks converter factories in the order they were added and uses the first
            // one that accepts a type. The scalar converter is therefore tried before protobuf,
            // and JSON is tried last. The geek.base.url system property can override the base URL;
            // Retrofit rejects a base URL whose path does not end in a slash. Because get() is
            // called inside the lambda for each request, the underlying factory is not obtained
            // until the first call.
            Retrofit.Builder()
                .baseUrl(System.getProperty("geek.base.url", "https://www.jalbetro.fun/"))
                .callFactory { okhttpCallFactory.get().newCall(it) }
                .addConverterFactory(gpA.create())
                .addConverterFactory(epA.create())
                .addConverterFactory(networkJson.json.asConverterFactory("application/json".toMediaType()))
                .build()
                .create(GeekApi::class.java)
        } finally {
            // Ending the section here, on the thread that began it, keeps trace sections balanced
            // even when the builder or create() throws.
            u9A.endSection()
        }
    }

    // Request bodies are sent encrypted as application/octet-stream
    fun toRequestBody(encryptBody: ByteArray): RequestBody {
        // This three-argument call resolves to OkHttp's ByteArray extension rather than to this
        // one-argument member. Offset 0 with byteCount equal to size sends the whole array; an
        // empty array yields a zero-length body.
        return encryptBody.toRequestBody(
            "application/octet-stream".toMediaType(),
            0, encryptBody.size
        )
    }

    /**
     * Calls the sendRegisterCode endpoint. Serialization happens before encryption, so the cipher
     * works on the exact protobuf wire bytes.
     */
    override suspend fun fetchAccount(request: AppEmailCodeSendReq): AppEmailCodeSendResp {
        val requestXor = Rc4Cipher.encrypt(
            request.toEmailCodeSendProto().toByteArray()
        )
        return service.sendRegisterCode(toRequestBody(requestXor)).toEmailCodeSendResp()
    }

    /**
     * Calls the register endpoint, using the same serialize, encrypt and post sequence as the
     * other methods.
     */
    override suspend fun fetchDevice(request: RegisterRequest): UserAccountRegisterResp {
        val requestXor = Rc4Cipher.encrypt(
            request.toRegisterProto().toByteArray()
        )
        return service.register(toRequestBody(requestXor)).toRegisterResp()
    }

    /**
     * Calls resetPassword. The reset request travels through its own proto conversion, separate
     * from the email-code methods.
     */
    override suspend fun fetchLocation(request: UserResetPwdReq): UserResetPwdResp {
        val requestXor = Rc4Cipher.encrypt(
            request.toResetPwdProto().toByteArray()
        )
        return service.resetPassword(toRequestBody(requestXor)).toResetPwdResp()
    }

    /**
     * Calls the getRewards endpoint, and toRewardsGetResp maps the reply to the activity-rewards
     * response.
     */
    override suspend fun fetchPayment(request: ActivityRewardsGetReq): ActivityRewardsGetResp {
        val requestXor = Rc4Cipher.encrypt(
            request.toRewardsGetProto().toByteArray()
        )
        return service.getRewards(toRequestBody(requestXor)).toRewardsGetResp()
    }

    /**
     * Calls verifyCrc. The request is logged before it is converted, so the log shows the domain
     * object rather than the encrypted bytes.
     */
    override suspend fun fetchMedia(request: CrcVerifyReq): CrcVerifyResp {
        Log.e("TAG", "crcVerify: $request", )
        val requestXor = Rc4Cipher.encrypt(
            request.toCrcVerifyProto().toByteArray()
        )
        return service.verifyCrc(toRequestBody(requestXor)).toCrcVerifyResp()
    }

    /**
     * Calls queryProductList and maps the reply with toProductListQueryResp.
     */
    override suspend fun fetchOrder(request: AppGoogleProductListQueryReq): AppGoogleProductListQueryResp {
        val requestXor = Rc4Cipher.encrypt(
            request.toProductListQueryProto().toByteArray()
        )
        return service.queryProductList(toRequestBody(requestXor)).toProductListQueryResp()
    }


    /**
     * Calls getVersionControl. Its request follows the same path as every other call, so the
     * version check is also sent encrypted.
     */
    override suspend fun fetchNotice(request: AppVersionControlReq): AppVersionControlResp {
        val requestXor = Rc4Cipher.encrypt(
            request.toVersionControlProto().toByteArray()
        )
        return service.getVersionControl(toRequestBody(requestXor)).toVersionControlResp()
    }

    /**
     * Calls listPopularApps and returns the popular-app list response.
     */
    override suspend fun fetchSubscription(request: AppPopularAppListReq): AppPopularAppListResp {
        val requestXor = Rc4Cipher.encrypt(
            request.toPopularAppListProto().toByteArray()
        )
        return service.listPopularApps(toRequestBody(requestXor)).toPopularAppListResp()
    }

    /**
     * Calls consumeOrder, which is separate from the createOrder call in fetchReport.
     */
    override suspend fun fetchProfileImage(request: AppGoogleOrderConsumeReq): AppGoogleOrderConsumeResp {
        val requestXor = Rc4Cipher.encrypt(
            request.toOrderConsumeProto().toByteArray()
        )
        return service.consumeOrder(toRequestBody(requestXor)).toOrderConsumeResp()
    }

    /**
     * Calls queryUserInfo and converts the reply with toUserInfoQueryResp.
     */
    override suspend fun fetchHistory(request: UserInfoQueryReq): UserInfoQueryResp {
        val requestXor = Rc4Cipher.encrypt(
            request.toUserInfoQueryProto().toByteArray()
        )
        return service.queryUserInfo(toRequestBody(requestXor)).toUserInfoQueryResp()
    }

    /**
     * Calls consumeRedeemCode and returns its converted response.
     */
    override suspend fun fetchLimits(request: AppRedeemCodeConsumeReq): AppRedeemCodeConsumeResp {
        val requestXor = Rc4Cipher.encrypt(
            request.toRedeemCodeConsumeProto().toByteArray()
        )
        return service.consumeRedeemCode(toRequestBody(requestXor)).toRedeemCodeConsumeResp()
    }

    /**
     * Calls queryActivities. Its converters are distinct from those used for participation and
     * rewards.
     */
    override suspend fun fetchBilling(request: ActivitiesQueryReq): ActivitiesQueryResp {
        val requestXor = Rc4Cipher.encrypt(
            request.toActivitiesQueryProto().toByteArray()
        )
        return service.queryActivities(toRequestBody(requestXor)).toActivitiesQueryResp()
    }

    /**
     * Calls queryHeartbeatToken, using the aliased request and response types imported above.
     */
    override suspend fun fetchContacts(request: HeartbeatTokenQueryReq): HeartbeatTokenQueryResp {
        val requestXor = Rc4Cipher.encrypt(
            request.toHeartbeatTokenQueryProto().toByteArray()
        )
        return service.queryHeartbeatToken(toRequestBody(requestXor)).toHeartbeatTokenQueryResp()
    }

    /**
     * Calls logout. The request is encrypted and posted like every other call; this class keeps no
     * session state, so nothing is cleared here.
     */
    override suspend fun fetchCart(request: UserLogoutReq): UserLogoutResp {
        val requestXor = Rc4Cipher.encrypt(
            request.toLogoutProto().toByteArray()
        )
        return service.logout(toRequestBody(requestXor)).toLogoutResp()
    }

    /**
     * Calls login and maps the reply with toLoginResp.
     */
    override suspend fun fetchInvoice(request: UserLoginReq): UserLoginResp {
        val requestXor = Rc4Cipher.encrypt(
            request.toLoginProto().toByteArray()
        )
        return service.login(toRequestBody(requestXor)).toLoginResp()
    }

    /**
     * Calls participateActivity and converts the reply with toActivityParticipateResp.
     */
    override suspend fun fetchSettingsPage(request: ActivityParticipateReq): ActivityParticipateResp {
        val requestXor = Rc4Cipher.encrypt(
            request.toActivityParticipateProto().toByteArray()
        )
        return service.participateActivity(toRequestBody(requestXor)).toActivityParticipateResp()
    }









    /**
     * Takes the same request type and the same toEmailCodeSendProto conversion as fetchAccount.
     * Only the endpoint and the response mapping differ, so a change to that conversion affects
     * both the registration and the password-reset code flows.
     */
    override suspend fun fetchDeviceStatus(request: AppEmailCodeSendReq): AppEmailCodeResetPwdSendResp {
        val requestXor = Rc4Cipher.encrypt(
            request.toEmailCodeSendProto().toByteArray()
        )
        return service.sendPasswordResetCode(toRequestBody(requestXor)).toEmailCodeResetPwdSendResp()
    }
    /**
     * Calls createOrder. Its result is mapped with toOrderCreateResp, which is separate from the
     * consume-order conversion.
     */
    override suspend fun fetchReport(request: AppGoogleOrderCreateReq): AppGoogleOrderCreateResp {
        val requestXor = Rc4Cipher.encrypt(
            request.toOrderCreateProto().toByteArray()
        )
        return service.createOrder(toRequestBody(requestXor)).toOrderCreateResp()
    }
}
