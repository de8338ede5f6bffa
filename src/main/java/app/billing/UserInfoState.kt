package app.billing

/** Where BillingViewModel's user-info refresh stands; it starts Idle. */
enum class UserInfoState {
    Idle,
}
