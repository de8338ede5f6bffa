package com.jalbetro.tools.gp.core.network.retrofit;

import payload.RequestPayload;

import http.BodyParam;
import http.PostEndpoint;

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
 * Every call is a POST whose body is a RequestPayload. Each method is a Kotlin suspend function
 * seen from Java. The Continuation receives the typed reply, and the Object return may be the
 * suspension marker rather than a result.
 */
interface GeekApi {

    @PostEndpoint("app/config/version/control")
    Object getVersionControl(@BodyParam RequestPayload body, Continuation<? super Envelope2> continuation);

    /**
     * Only this endpoint declares an octet-stream Content-Type; the other methods set no header
     * here.
     */
    @http.HeaderValues("Content-Type: application/octet-stream")
    @PostEndpoint("email/send/code/account/register")
    Object sendRegisterCode(@BodyParam RequestPayload body, Continuation<? super CandidateResponse> continuation);

    /**
     * The reply type is fixed by each Continuation, so changing it changes how the response is
     * read.
     */
    @PostEndpoint("google/play/order/consume")
    Object consumeOrder(@BodyParam RequestPayload body, Continuation<? super Envelope> continuation);

    @PostEndpoint("user/info/query")
    Object queryUserInfo(@BodyParam RequestPayload body, Continuation<? super ReplyMessage> continuation);

    @PostEndpoint("redeem/code/consume")
    Object consumeRedeemCode(@BodyParam RequestPayload body, Continuation<? super Preference> continuation);

    @PostEndpoint("google/play/order/create")
    Object createOrder(@BodyParam RequestPayload body, Continuation<? super StreamConfig> continuation);

    @PostEndpoint("google/play/product/list/query")
    Object queryProductList(@BodyParam RequestPayload body, Continuation<? super StatusReport> continuation);

    @PostEndpoint("app/config/popular/app/list")
    Object listPopularApps(@BodyParam RequestPayload body, Continuation<? super ServerList> continuation);

    @PostEndpoint("crc/verify")
    Object verifyCrc(@BodyParam RequestPayload body, Continuation<? super Setting> continuation);

    @PostEndpoint("heartbeat/token/status")
    Object queryHeartbeatToken(@BodyParam RequestPayload body, Continuation<? super AnswerMessage> continuation);

    @PostEndpoint("user/account/login")
    Object login(@BodyParam RequestPayload body, Continuation<? super CallConfig> continuation);

    @PostEndpoint("user/account/logout")
    Object logout(@BodyParam RequestPayload body, Continuation<? super TrackInfo> continuation);

    @PostEndpoint("email/send/code/password/reset")
    Object sendPasswordResetCode(@BodyParam RequestPayload body, Continuation<? super CandidateMessage> continuation);

    @PostEndpoint("user/account/pwd/reset")
    Object resetPassword(@BodyParam RequestPayload body, Continuation<? super Report> continuation);

    @PostEndpoint("activity/rewards/get")
    Object getRewards(@BodyParam RequestPayload body, Continuation<? super StatusSummary> continuation);

    @PostEndpoint("activity/list/query")
    Object queryActivities(@BodyParam RequestPayload body, Continuation<? super StreamInfo> continuation);

    @PostEndpoint("activity/participate")
    Object participateActivity(@BodyParam RequestPayload body, Continuation<? super ChannelMessage> continuation);

    @PostEndpoint("user/account/register")
    Object register(@BodyParam RequestPayload body, Continuation<? super RtcMessage> continuation);
}
