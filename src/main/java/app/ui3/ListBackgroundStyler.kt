/*
 * Sets a list view's background: the landing selector drawable for layout type two, otherwise a
 * flat gray color resource.
 */
package app.ui3

import android.view.View
import com.aa.swipe.R
import com.app.swipe.main.AppPreferences
import androidx.appcompat.content.res.AppCompatResources

class ListBackgroundStyler(private val appConfiguration: AppPreferences) {
    fun applyBackground(recyclerView: View, isLayoutTypeTwo: Boolean) {
        // The drawable is resolved through AppCompatResources against the view's own context.
        val fullScreenFrame = AppCompatResources.getDrawable(recyclerView.context, R.drawable.selector_landing)
        if (isLayoutTypeTwo) {
            recyclerView.background = fullScreenFrame
        } else {
            recyclerView.setBackgroundResource(R.color.gray_F8F8F8)
        }
    }
}
