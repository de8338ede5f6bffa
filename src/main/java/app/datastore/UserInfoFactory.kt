package app.datastore

import android.content.Context
import app.model.UserModel
import app.serializer.UserModelAdapter
import app.userinfo.UserInfoStoreFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/** The provider the Hilt graph calls for the user-data store; create it once per process. */
object UserInfoFactory {
    @JvmStatic
    fun create(context: Context, ioDispatcher: CoroutineDispatcher, scope: CoroutineScope, adapter: UserModelAdapter): UserModel =
        UserModel(UserInfoStoreFactory.createUserInfoStore(context, ioDispatcher, scope, adapter))
}
