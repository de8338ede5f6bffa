package app.feature.dialog

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.c0_2
import androidx.lifecycle.viewModelScope
import app.data.repository.SpaceInfoRepository
import app.info.SystemAppInfo
import app.plugin.VirtualAppHelper
import kotlinx.coroutines.launch

class WebLinkViewModel(private val virtualAppHelper: VirtualAppHelper,private val spaceInfoRepository: SpaceInfoRepository): ViewModel(){
    private val linkInput = c0_2("")

    fun goAndCheckLink(context: Context, checkLinkBack: (List<SystemAppInfo>) -> Unit) {
        Log.e("TAG", "WebLinkDialog goAndCheckLink: ")
        viewModelScope.launch {
            if (linkInput.f().isNullOrBlank()) {
                checkLinkBack(emptyList())
                return@launch
            }

            val uri = Uri.parse(linkInput.f()!!)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            val list: List<SystemAppInfo> = virtualAppHelper.queryIntentApps(context, intent)

            // Keep only apps whose space is not locked
            val resultList = ArrayList<SystemAppInfo>()
            for (systemAppInfo in list) {
                val userId = systemAppInfo.getUserId()
                val spaceInfo = spaceInfoRepository.getSpaceInfo(userId)
                if (!spaceInfo.isLockActive()) {
                    resultList.add(systemAppInfo)
                }
            }
            checkLinkBack(resultList)
        }
    }

    //将输入框的文本绑定
    fun setInputText(inputText: String) {
        linkInput.n(inputText)
    }
}
