/*
 * Retrofit service listing the app's POST endpoints. Each method takes a raw RequestBody and a
 * trailing Continuation, so Retrofit runs it as a suspending call that resumes with the named
 * app.proto response type; the declared return is Object for that reason. The endpoints cover
 * version control, account registration, login, logout and password reset, email codes, Play order
 * creation and consumption, product listing, redeem codes, activities and rewards, popular apps,
 * CRC checks and heartbeat token status. Paths are relative and resolve against the base URL given
 * to the Retrofit builder.
 */
package com.jalbetro.tools.gp.core.network.retrofit;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import app.proto.AnswerMessage;
import app.proto.CallConfig;
import app.proto.CandidateMessage;
import app.proto.CandidateResponse;
import app.proto.ChannelMessage;
import app.proto.Envelope;
import app.proto.Envelope2;
import app.proto.ReplyMessage;
import app.proto.Preference;
import app.proto.Report;
import app.proto.RtcMessage;
import app.proto.ServerList;
import app.proto.Setting;
import app.proto.StatusReport;
import app.proto.StatusSummary;
import app.proto.StreamConfig;
import app.proto.StreamInfo;
import app.proto.TrackInfo;

import kotlin.coroutines.Continuation;

/**
 * Package-private, so only code in this package can name the interface when creating it through
 * Retrofit.
 */
interface GeekApi {

    @POST("app/config/version/control")
    Object getVersionControl(@Body RequestBody body, Continuation<? super Envelope2> continuation);

    /**
     * Only this endpoint sets an explicit octet-stream Content-Type header; the others send
     * whatever media type their RequestBody carries.
     */
    @retrofit2.http.Headers("Content-Type: application/octet-stream")
    @POST("email/send/code/account/register")
    Object sendRegisterCode(@Body RequestBody body, Continuation<? super CandidateResponse> continuation);

    @POST("google/play/order/consume")
    Object consumeOrder(@Body RequestBody body, Continuation<? super Envelope> continuation);

    @POST("user/info/query")
    Object queryUserInfo(@Body RequestBody body, Continuation<? super ReplyMessage> continuation);

    @POST("redeem/code/consume")
    Object consumeRedeemCode(@Body RequestBody body, Continuation<? super Preference> continuation);

    @POST("google/play/order/create")
    Object createOrder(@Body RequestBody body, Continuation<? super StreamConfig> continuation);

    @POST("google/play/product/list/query")
    Object queryProductList(@Body RequestBody body, Continuation<? super StatusReport> continuation);

    @POST("app/config/popular/app/list")
    Object listPopularApps(@Body RequestBody body, Continuation<? super ServerList> continuation);

    @POST("crc/verify")
    Object verifyCrc(@Body RequestBody body, Continuation<? super Setting> continuation);

    @POST("heartbeat/token/status")
    Object queryHeartbeatToken(@Body RequestBody body, Continuation<? super AnswerMessage> continuation);

    @POST("user/account/login")
    Object login(@Body RequestBody body, Continuation<? super CallConfig> continuation);

    @POST("user/account/logout")
    Object logout(@Body RequestBody body, Continuation<? super TrackInfo> continuation);

    @POST("email/send/code/password/reset")
    Object sendPasswordResetCode(@Body RequestBody body, Continuation<? super CandidateMessage> continuation);

    @POST("user/account/pwd/reset")
    Object resetPassword(@Body RequestBody body, Continuation<? super Report> continuation);

    @POST("activity/rewards/get")
    Object getRewards(@Body RequestBody body, Continuation<? super StatusSummary> continuation);

    @POST("activity/list/query")
    Object queryActivities(@Body RequestBody body, Continuation<? super StreamInfo> continuation);

    @POST("activity/participate")
    Object participateActivity(@Body RequestBody body, Continuation<? super ChannelMessage> continuation);

    @POST("user/account/register")
    Object register(@Body RequestBody body, Continuation<? super RtcMessage> continuation);
}
