/*
 * Holds a user card's bound views and shows a yes or no overlay on it through OverlayController.
 */
package app.member.connection

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.databinding.UserInfoBinding

class UserCardViewHolder(
    val binding: UserInfoBinding,
) : RecyclerView.ViewHolder(binding.root), OverlayController {
    val userImage: AppCompatImageView = binding.usrImage
    override val overlayContainer: ConstraintLayout = binding.overlayContainer
    val age: TextView = binding.age
    val verifiedBadge: ImageView = binding.verifiedBadge
    val intent: ImageView = binding.intent
    private val overlayYes: FrameLayout = binding.overlayYes
    private val overlayNo: FrameLayout = binding.overlayNo

    /**
     * Neither show method touches the container, so showOverlayContainer must also be called for
     * either overlay to appear.
     */
    override fun showYesOverlay() {
        overlayNo.visibility = View.GONE
        overlayYes.visibility = View.VISIBLE
    }

    /**
     * Yes and no are exclusive: showing one always hides the other.
     */
    override fun showNoOverlay() {
        overlayNo.visibility = View.VISIBLE
        overlayYes.visibility = View.GONE
    }

    /**
     * Resets the card fully, hiding the container as well as both overlays.
     */
    override fun hideOverlays() {
        overlayContainer.visibility = View.GONE
        overlayYes.visibility = View.GONE
        overlayNo.visibility = View.GONE
    }

    override fun showOverlayContainer() {
        overlayContainer.visibility = View.VISIBLE
    }
}
