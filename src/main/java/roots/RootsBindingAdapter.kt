package roots

import android.widget.TextView
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingOption
import com.aa.swipe.util.RootsHelperUtil

/**
 * Shows the chosen roots in the field as one line, names separated by ", ".
 */
object RootsBindingAdapter {

    @JvmStatic
    fun setRoots(view: TextView, roots: List<ProfileSettingOption>?) {
        view.text = RootsHelperUtil.joinNames(roots.orEmpty().mapNotNull { it.name })
    }
}
