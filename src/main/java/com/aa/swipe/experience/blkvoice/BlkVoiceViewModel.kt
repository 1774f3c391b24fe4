/*
 * Holds the prompt text for the UI as LiveData.
 */
package com.aa.swipe.experience.blkvoice

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.aa.swipe.data.response.CommunityXpResponse

class BlkVoiceViewModel : ViewModel() {

    val blkVoicePromptText = MutableLiveData<String>()

    /* Updates the text to be displayed in the UI */
    fun updatePromptText(communityXpResponse : CommunityXpResponse?) {
        // A null response or an empty prompt keeps the previous value instead of clearing it.
        if (communityXpResponse != null && !TextUtils.isEmpty(communityXpResponse.promptText)) {
            blkVoicePromptText.value = communityXpResponse.promptText
        }
    }

}
