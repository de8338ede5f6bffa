package app.user.model

import account.UserProfile
import app.serializer.UserModelAdapter

/** What the user_info.pb store holds. */
typealias UserInfoPreferences = UserProfile

typealias UserInfoSerializer = UserModelAdapter
