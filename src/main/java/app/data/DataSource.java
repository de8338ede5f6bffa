/*
 * Declares the asynchronous remote exchanges of the data layer: each method takes one request
 * object and a Continuation that receives the paired response type. Under the Kotlin coroutine
 * convention the returned Object is either the response itself or a suspension marker, in which
 * case the result is delivered later through the continuation. The request and response types, not
 * the method names, identify each exchange: registration, login and logout, password reset, user
 * info, Google product listing and orders, redeem codes, activities, contacts, version control,
 * popular apps and CRC verification.
 */
package app.data;

import kotlin.coroutines.Continuation;

import app.api.ActivitiesQueryReq;
import app.api.ActivitiesQueryResp;
import app.api.ActivityParticipateReq;
import app.api.ActivityParticipateResp;
import app.api.ActivityRewardsGetReq;
import app.api.ActivityRewardsGetResp;
import app.api.AppEmailCodeResetPwdSendResp;
import app.api.AppEmailCodeSendReq;
import app.api.AppGoogleOrderConsumeReq;
import app.api.AppGoogleOrderConsumeResp;
import app.api.AppGoogleOrderCreateReq;
import app.api.AppGoogleOrderCreateResp;
import app.api.AppGoogleProductListQueryReq;
import app.api.AppGoogleProductListQueryResp;
import app.api.AppPopularAppListReq;
import app.api.AppPopularAppListResp;
import app.api.AppRedeemCodeConsumeReq;
import app.api.AppRedeemCodeConsumeResp;
import app.api.AppVersionControlReq;
import app.api.AppVersionControlResp;
import app.api.ContactsQueryReq;
import app.api.ContactsQueryResp;
import app.api.CrcVerifyReq;
import app.api.CrcVerifyResp;
import app.api.EmailCodeRegisterSendResp;
import app.api.RegisterRequest;
import app.api.UserAccountRegisterResp;
import app.api.UserInfoQueryReq;
import app.api.UserInfoQueryResp;
import app.api.UserLoginReq;
import app.api.UserLoginResp;
import app.api.UserLogoutReq;
import app.api.UserLogoutResp;
import app.api.UserResetPwdReq;
import app.api.UserResetPwdResp;

public interface DataSource {
    /**
     * Takes the same request type as fetchDeviceStatus but resolves to the registration email-code
     * response, so the two share input shape and differ only in result.
     */
    Object fetchAccount(AppEmailCodeSendReq request, Continuation<? super EmailCodeRegisterSendResp> continuation);

    /**
     * Pairs RegisterRequest with UserAccountRegisterResp, the account registration exchange.
     */
    Object fetchDevice(RegisterRequest request, Continuation<? super UserAccountRegisterResp> continuation);

    Object fetchLocation(UserResetPwdReq request, Continuation<? super UserResetPwdResp> continuation);

    Object fetchPayment(ActivityRewardsGetReq request, Continuation<? super ActivityRewardsGetResp> continuation);

    Object fetchMedia(CrcVerifyReq request, Continuation<? super CrcVerifyResp> continuation);

    Object fetchOrder(AppGoogleProductListQueryReq request, Continuation<? super AppGoogleProductListQueryResp> continuation);

    Object fetchNotice(AppVersionControlReq request, Continuation<? super AppVersionControlResp> continuation);

    Object fetchSubscription(AppPopularAppListReq request, Continuation<? super AppPopularAppListResp> continuation);

    /**
     * Consumes a Google order, the counterpart of the order creation exchange in fetchReport.
     */
    Object fetchProfileImage(AppGoogleOrderConsumeReq request, Continuation<? super AppGoogleOrderConsumeResp> continuation);

    Object fetchReport(AppGoogleOrderCreateReq request, Continuation<? super AppGoogleOrderCreateResp> continuation);

    Object fetchHistory(UserInfoQueryReq request, Continuation<? super UserInfoQueryResp> continuation);

    Object fetchLimits(AppRedeemCodeConsumeReq request, Continuation<? super AppRedeemCodeConsumeResp> continuation);

    Object fetchBilling(ActivitiesQueryReq request, Continuation<? super ActivitiesQueryResp> continuation);

    Object fetchContacts(ContactsQueryReq request, Continuation<? super ContactsQueryResp> continuation);

    Object fetchCart(UserLogoutReq request, Continuation<? super UserLogoutResp> continuation);

    /**
     * Login exchange from UserLoginReq to UserLoginResp; fetchCart carries the matching logout.
     */
    Object fetchInvoice(UserLoginReq request, Continuation<? super UserLoginResp> continuation);

    Object fetchSettingsPage(ActivityParticipateReq request, Continuation<? super ActivityParticipateResp> continuation);

    /**
     * Shares AppEmailCodeSendReq with fetchAccount but resolves to the password-reset email-code
     * response.
     */
    Object fetchDeviceStatus(AppEmailCodeSendReq request, Continuation<? super AppEmailCodeResetPwdSendResp> continuation);
}
