package app.model

import account.UserProfile
import androidx.datastore.core.DataStore

/** The single user-data store of the app, as the Hilt graph hands it out (see UserInfoFactory). */
class UserModel(store: DataStore<UserProfile>) : DataStore<UserProfile> by store
