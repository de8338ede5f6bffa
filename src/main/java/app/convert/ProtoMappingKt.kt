/*
 * Converts between the app's API request and response objects and generated protobuf messages,
 * using only stateless extension functions. Each to...Proto function copies request properties
 * into a message builder one field at a time and calls build(). Response objects are built in the
 * other direction. Each top-level mapper copies the message's own fields into respId, code and
 * msg. Most of them pass a nested message to a matching ...Ref or ...List helper to build the
 * result. Timestamp values go through Timestamp.fromProto, and nothing is cached or shared, so the
 * functions can be called in any order.
 */
package app.convert

import app.time.Timestamp
import app.api.ActivitiesQueryReq
import app.api.ActivitiesQueryResp
import app.api.ActivityParticipateReq
import app.api.ActivityParticipateResp
import app.api.ActivityRewardsGetReq
import app.api.ActivityRewardsGetResp
import app.api.AppEmailCodeResetPwdSendResp
import app.api.AppEmailCodeSendReq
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
import app.api.ContactsQueryReq
import app.api.ContactsQueryResp
import app.api.AppVersionControlReq
import app.api.AppVersionControlResp
import app.api.CrcVerifyReq
import app.api.CrcVerifyResp
import app.api.EmailCodeRegisterSendResp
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
import app.proto.AnswerMessage
import app.proto.AuthMessage
import app.proto.CallConfig
import app.proto.CandidateMessage
import app.proto.CandidateResponse
import app.proto.ChannelMessage
import app.proto.ConfigUpdate
import app.proto.CredentialRequest
import app.proto.DeviceConfig
import app.proto.Envelope
import app.proto.Envelope2
import app.proto.FileSpec
import app.proto.MediaMessage
import app.proto.OfferMessage
import app.proto.Preference
import app.proto.Profile
import app.proto.Record
import app.proto.Report
import app.proto.ReportRequest
import app.proto.ReplyMessage
import app.proto.RtcMessage
import app.proto.SdpMessage
import app.proto.SelectMessage
import app.proto.ServerList
import app.proto.Setting
import app.proto.ShortMessage
import app.proto.SourceSettings
import app.proto.StatusReport
import app.proto.StatusSummary
import app.proto.StreamConfig
import app.proto.StreamDetails
import app.proto.StreamInfo
import app.proto.StringRecord
import app.proto.TextPair
import app.proto.TrackInfo

/**
 * Builds the user-info result from the nested metrics message. Only expiry is converted, through
 * Timestamp.fromProto; sne, interval and eventCount are copied unchanged.
 */
fun ReplyMessage.Metrics.toRouteRef(): UserInfoQueryResp.Result = UserInfoQueryResp.Result(
    nickname = sne,
    vipLevel = interval,
    vipExpireDate = Timestamp.fromProto(expiry),
    userState = eventCount
)

/**
 * rt is read through the generated getter, so an rt that was never set gives the default instance,
 * and toRouteRef returns a result holding default values rather than failing on null.
 */
fun ReplyMessage.toRoute(): UserInfoQueryResp = UserInfoQueryResp(
    respId = srd,
    code = ice,
    msg = smg,
    result = rt.toRouteRef()
)

/**
 * Builds the login result from the ice server message. Only lifetime is converted; sud, iceLevel
 * and str are copied as they are.
 */
fun CallConfig.IceServer.toTopicRef(): UserLoginResp.Result = UserLoginResp.Result(
    userId = sud,
    vipLevel = iceLevel,
    vipExpireDate = Timestamp.fromProto(lifetime),
    tokenStr = str
)

/**
 * code comes from the outer message's own iceLevel, while vipLevel comes from rt's iceLevel, so
 * the two values are read from different messages.
 */
fun CallConfig.toTopic(): UserLoginResp = UserLoginResp(
    respId = srd,
    result = rt.toTopicRef(),
    code = iceLevel,
    msg = smg
)

/**
 * The logout response has no nested helper: result is taken straight from srt.
 */
fun TrackInfo.toEndpointRecord(): UserLogoutResp = UserLogoutResp(
    respId = srd,
    code = ice,
    msg = smg,
    result = srt
)

/**
 * This message fills the shared respId, code and msg from sourceId, interval and message, and
 * result from route.
 */
fun Report.toOffsetRecord(): UserResetPwdResp = UserResetPwdResp(
    respId = sourceId,
    code = interval,
    msg = message,
    result = route
)

/**
 * Request builders like this one need non-null inputs, because generated protobuf setters throw
 * NullPointerException on null. A missing reqId, userId or activityId therefore fails here instead
 * of producing a partial message.
 */
fun ActivityParticipateReq.toPlainProto(): AuthMessage = AuthMessage.newBuilder()
    .setSrd(reqId)
    .setSud(userId)
    .setSad(activityId)
    .build()

fun ActivitiesQueryReq.toBindingProto(): TextPair = TextPair.newBuilder()
    .setSource(reqId)
    .setSubject(userId)
    .build()

fun ActivityRewardsGetReq.toPeerProto(): SourceSettings = SourceSettings.newBuilder()
    .setSourceDomain(reqId)
    .setSourceUrl(userId)
    .setSourceAddress(activityId)
    .build()

fun AppVersionControlReq.toSessionProto(): SdpMessage = SdpMessage.newBuilder()
    .setSrd(reqId)
    .setSdd(deviceId)
    .setSig(installPkg)
    .build()

/**
 * Seven request properties go into Profile fields with different names, for example crcId into
 * lastChanged and appVersion into name. This pairing exists only in this function, so renaming
 * either side means updating it here.
 */
fun CrcVerifyReq.toDeviceProto(): Profile = Profile.newBuilder()
    .setSourceId(reqId)
    .setLastChanged(crcId)
    .setDeviceId(deviceId)
    .setName(appVersion)
    .setSender(engineVersion)
    .setUrl(userInfoStr)
    .setSignature(installPkg)
    .build()

fun AppEmailCodeSendReq.toAccountProto(): SelectMessage = SelectMessage.newBuilder()
    .setSourceId(reqId)
    .setSelection(email)
    .build()

/**
 * Each of the six order properties maps to one builder field, and none of them is transformed or
 * checked here.
 */
fun AppGoogleOrderConsumeReq.toProfileProto(): DeviceConfig = DeviceConfig.newBuilder()
    .setSrd(reqId)
    .setSud(userId)
    .setSpe(packageName)
    .setSsu(sku)
    .setSpn(purchaseToken)
    .setSod(orderId)
    .build()

fun AppGoogleOrderCreateReq.toPresenceProto(): FileSpec = FileSpec.newBuilder()
    .setSource(reqId)
    .setSubject(userId)
    .setSpec(packageName)
    .setSummary(sku)
    .build()

fun AppGoogleProductListQueryReq.toStatusProto(): ShortMessage = ShortMessage.newBuilder()
    .setSrd(reqId)
    .setSud(userId)
    .build()

/**
 * reqId goes into destinationDomain and deviceId into sourceDomain, so the source and destination
 * sides are crossed compared with the other request mappers.
 */
fun AppPopularAppListReq.toLinkProto(): ReportRequest = ReportRequest.newBuilder()
    .setDestinationDomain(reqId)
    .setSourceDomain(deviceId)
    .setSourceRegion(regionCode)
    .build()

/**
 * The redeem code itself is passed to setScene and tokenStr to setStatus.
 */
fun AppRedeemCodeConsumeReq.toInviteProto(): Record = Record.newBuilder()
    .setSourceId(reqId)
    .setStatus(tokenStr)
    .setScene(code)
    .setSubject(userId)
    .build()

/**
 * sourceId, streamId and sdpBody are handed to the builder unchanged; the body is not parsed here.
 */
fun ContactsQueryReq.toOfferProto(): OfferMessage = OfferMessage.newBuilder()
    .setSourceId(sourceId)
    .setStreamId(streamId)
    .setSdpBody(sdpBody)
    .build()

/**
 * The idempotency key fills sourceId, and email, verifyCode, password and nickName go to
 * selection, seeCode, speedLimit and sessionNote.
 */
fun RegisterRequest.toGroupProto(): MediaMessage = MediaMessage.newBuilder()
    .setSourceId(idempotencyKey)
    .setSelection(email)
    .setSeeCode(verifyCode)
    .setSpeedLimit(password)
    .setSessionNote(nickName)
    .build()

fun UserInfoQueryReq.toChannelProto(): StringRecord = StringRecord.newBuilder()
    .setSource(reqId)
    .setToken(tokenStr)
    .setDestination(deviceId)
    .setSubject(userId)
    .build()

fun UserLogoutReq.toThreadProto(): StreamDetails = StreamDetails.newBuilder()
    .setSrd(reqId)
    .setStr(tokenStr)
    .setSdd(deviceId)
    .setSud(userId)
    .build()

/**
 * The password is copied into property as given, with no hashing or trimming in this mapper.
 */
fun UserLoginReq.toFolderProto(): ConfigUpdate = ConfigUpdate.newBuilder()
    .setSourceDomain(reqId)
    .setSelector(email)
    .setProperty(password)
    .setDestinationDomain(deviceId)
    .build()

/**
 * passwordNew and emailCode go to spw and see alongside reqId and email.
 */
fun UserResetPwdReq.toDraftProto(): CredentialRequest = CredentialRequest.newBuilder()
    .setSrd(reqId)
    .setSel(email)
    .setSee(emailCode)
    .setSpw(passwordNew)
    .build()

/**
 * Both activity dates go through Timestamp.fromProto; startDate reads startDate, while endDate
 * reads lee.
 */
fun StreamInfo.RouteDetail.toAttachmentRecord(): ActivitiesQueryResp.ActivityItem = ActivitiesQueryResp.ActivityItem(
    activityId = sad,
    activityTaskSubject = sat,
    activityTaskInfo = sao,
    rewardsVipLevel = irl,
    imgUrl = sil,
    rewardsVipDaysCount = irt,
    startDate = Timestamp.fromProto(startDate),
    endDate = Timestamp.fromProto(lee)
)

/**
 * Uses Kotlin map over rtList, so item order matches the message and an empty repeated field
 * yields an empty ResultList.
 */
fun StreamInfo.RouteList.toAttachmentList(): ActivitiesQueryResp.ResultList = ActivitiesQueryResp.ResultList(
    rtList.map { it.toAttachmentRecord() }
)

/**
 * resultList comes from rl through toAttachmentList. If rl was never set, its default instance has
 * an empty rtList, so resultList is empty rather than null.
 */
fun StreamInfo.toAttachment(): ActivitiesQueryResp = ActivitiesQueryResp(
    respId = srd,
    code = ice,
    msg = smg,
    resultList = rl.toAttachmentList()
)

/**
 * Same shape as toAttachmentRecord, except the reward fields read retryLimit and retryTimeout, and
 * the dates read lastStart and lastEnd.
 */
fun ChannelMessage.Detail.toRelayRef(): ActivityParticipateResp.Result = ActivityParticipateResp.Result(
    activityId = sad,
    activityTaskSubject = sat,
    activityTaskInfo = sao,
    rewardsVipLevel = retryLimit,
    rewardsVipDaysCount = retryTimeout,
    startDate = Timestamp.fromProto(lastStart),
    endDate = Timestamp.fromProto(lastEnd)
)

fun ChannelMessage.toRelay(): ActivityParticipateResp = ActivityParticipateResp(
    respId = srd,
    code = ice,
    msg = smg,
    result = rt.toRelayRef()
)

/**
 * taskFinishedStatus and rewardsReceiveStatus take the two bridge flags; an unset flags message makes both false.
 */
fun StatusSummary.StatusFlags.toRecipientRef(): ActivityRewardsGetResp.Result = ActivityRewardsGetResp.Result(
    taskFinishedStatus = isBridgeTransport,
    rewardsReceiveStatus = isBridgeSecure
)

/**
 * code is read from errorCount instead of ice.
 */
fun StatusSummary.toRecipient(): ActivityRewardsGetResp = ActivityRewardsGetResp(
    respId = srd,
    code = errorCount,
    msg = smg,
    result = rt.toRecipientRef()
)

/**
 * force takes isEnabled, installLink takes signingKey and content takes secret, each copied
 * without conversion.
 */
fun Envelope2.Header.toKeyRef(): AppVersionControlResp.Result = AppVersionControlResp.Result(
    versionCode = version,
    installPkg = signature,
    force = isEnabled,
    installLink = signingKey,
    content = secret
)

fun Envelope2.toKey(): AppVersionControlResp = AppVersionControlResp(
    respId = sourceId,
    code = interval,
    msg = message,
    result = header.toKeyRef()
)

/**
 * result is the boolean isBroadcast; toSwitch below uses the same pattern.
 */
fun Setting.toFlag(): CrcVerifyResp = CrcVerifyResp(
    respId = sourceId,
    code = interval,
    msg = message,
    result = isBroadcast
)

fun CandidateResponse.toMarker(): EmailCodeRegisterSendResp = EmailCodeRegisterSendResp(
    respId = srd,
    code = ice,
    msg = smg,
    result = srt
)

fun CandidateMessage.toLabel(): AppEmailCodeResetPwdSendResp = AppEmailCodeResetPwdSendResp(
    respId = srd,
    code = ice,
    msg = smg,
    result = srt
)

/**
 * purchaseState is read from ipe, consumptionState from ice and productCashingStatus from bps.
 */
fun Envelope.RtConfig.toCountRef(): AppGoogleOrderConsumeResp.Result = AppGoogleOrderConsumeResp.Result(
    purchaseState = ipe,
    consumptionState = ice,
    productCashingStatus = bps
)

fun Envelope.toCount(): AppGoogleOrderConsumeResp = AppGoogleOrderConsumeResp(
    respId = srd,
    code = ice,
    msg = smg,
    result = rt.toCountRef()
)

/**
 * The order-create result keeps only sod and ssu.
 */
fun StreamConfig.RouteTable.toNameRef(): AppGoogleOrderCreateResp.Result = AppGoogleOrderCreateResp.Result(
    orderId = sod,
    sku = ssu
)

fun StreamConfig.toName(): AppGoogleOrderCreateResp = AppGoogleOrderCreateResp(
    respId = srd,
    code = ice,
    msg = smg,
    result = rt.toNameRef()
)

fun StatusReport.Endpoint.toItemRecord(): AppGoogleProductListQueryResp.Result = AppGoogleProductListQueryResp.Result(
    sku = ssu
)

/**
 * rtList is mapped in order, so three endpoints give three results carrying their ssu values, and
 * an unset list gives an empty ResultList.
 */
fun StatusReport.TargetList.toItemList(): AppGoogleProductListQueryResp.ResultList = AppGoogleProductListQueryResp.ResultList(
    rtList.map { it.toItemRecord() }
)

fun StatusReport.toItem(): AppGoogleProductListQueryResp = AppGoogleProductListQueryResp(
    respId = srd,
    code = errorCount,
    msg = smg,
    resultList = rl.toItemList()
)

fun ServerList.ServerEntry.toEntryRecord(): AppPopularAppListResp.Result = AppPopularAppListResp.Result(
    pkgName = spe
)

/**
 * Same list pattern as toItemList, where each entry contributes only its spe as pkgName.
 */
fun ServerList.ServerEntryList.toEntryList(): AppPopularAppListResp.ResultList = AppPopularAppListResp.ResultList(
    rtList.map { it.toEntryRecord() }
)

fun ServerList.toEntry(): AppPopularAppListResp = AppPopularAppListResp(
    respId = srd,
    code = iceLevel,
    msg = smg,
    resultList = rl.toEntryList()
)

fun Preference.toSwitch(): AppRedeemCodeConsumeResp = AppRedeemCodeConsumeResp(
    respId = sourceId,
    code = interval,
    msg = message,
    result = isBroadcast
)

/**
 * tagId is copied directly from bundleEnabled with no conversion.
 */
fun AnswerMessage.TransportInfo.toTagRef(): ContactsQueryResp.AppTagResult = ContactsQueryResp.AppTagResult(
    tagId = bundleEnabled
)

fun AnswerMessage.toTag(): ContactsQueryResp = ContactsQueryResp(
    respId = srd,
    code = ice,
    msg = smg,
    result = rt.toTagRef()
)

/**
 * The register response passes srt through as result, the same shape as toMarker and toLabel.
 */
fun RtcMessage.toNote(): UserAccountRegisterResp = UserAccountRegisterResp(
    respId = srd,
    code = ice,
    msg = smg,
    result = srt
)
