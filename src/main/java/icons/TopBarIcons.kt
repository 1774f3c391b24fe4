package icons

import androidx.annotation.DrawableRes
import com.aa.swipe.R

/** Icons of the community top bar. */
object TopBarIcons {
    @DrawableRes
    val logo: Int = R.drawable.evvetra_ic_top_bar_logo
}
