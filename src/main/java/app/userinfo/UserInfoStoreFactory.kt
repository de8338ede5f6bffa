/*
 * Builds the DataStore that reads and writes user info preferences through the given serializer,
 * backed by the app file user_info.pb.
 */
package app.userinfo

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.dataStoreFile

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

import app.user.model.UserInfoPreferences
import app.user.model.UserInfoSerializer

object UserInfoStoreFactory {

    /**
     * Adding ioDispatcher to the scope's context keeps the caller's Job, so cancelling scope also
     * stops the store, while the store's work runs on the IO dispatcher.
     */
    fun createUserInfoStore(
        context: Context,
        ioDispatcher: CoroutineDispatcher,
        scope: CoroutineScope,
        userInfoSerializer: UserInfoSerializer,
    ): DataStore<UserInfoPreferences> = DataStoreFactory.create(
        serializer = userInfoSerializer,
        scope = CoroutineScope(scope.coroutineContext + ioDispatcher),
        produceFile = { userInfoFile(context) },
    )

    private fun userInfoFile(context: Context) = context.dataStoreFile(USER_INFO_FILE_NAME)

    private const val USER_INFO_FILE_NAME = "user_info.pb"
}
