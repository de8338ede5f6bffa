package storage

import account.UserProfile
import androidx.datastore.core.DataStore

/** The user-data store (file user_info.pb) that UserPreferencesRepository reads and writes. */
typealias UserPreferencesStore = DataStore<UserProfile>
