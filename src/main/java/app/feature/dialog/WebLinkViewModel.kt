package app.feature.dialog

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.repository.SpaceInfoRepository
import app.info.SystemAppInfo
import app.plugin.VirtualAppHelper
import kotlinx.coroutines.launch

class WebLinkViewModel(private val virtualAppHelper: VirtualAppHelper,private val spaceInfoRepository: SpaceInfoRepository): ViewModel(){
    private val linkInput = MutableLiveData("")

    fun goAndCheckLink(context: Context, checkLinkBack: (List<SystemAppInfo>) -> Unit) {
        Log.e("TAG", "WebLinkDialog goAndCheckLink: ")
        viewModelScope.launch {
            if (linkInput.value.isNullOrBlank()) {
                checkLinkBack(emptyList())
                return@launch
            }

            val uri = Uri.parse(linkInput.value!!)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            val list: List<SystemAppInfo> = virtualAppHelper.queryIntentApps(context, intent)

            // Keep only apps whose space is not locked
            val resultList = ArrayList<SystemAppInfo>()
            for (systemAppInfo in list) {
                val userId = systemAppInfo.userId
                val spaceInfo = spaceInfoRepository.getSpace(userId)
                if (spaceInfo?.isLockActive() != true) {
                    resultList.add(systemAppInfo)
                }
            }
            checkLinkBack(resultList)
        }
    }

    //将输入框的文本绑定
    fun setInputText(inputText: String) {
        linkInput.value = inputText
    }
}
