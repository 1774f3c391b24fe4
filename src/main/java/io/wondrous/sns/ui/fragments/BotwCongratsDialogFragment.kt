/*
 * A dialog fragment that congratulates the viewer on a ranking and shows that rank's number, color
 * and artwork. showIfRanked is the entry point: it skips NONE ranks and skips duplicates, then
 * passes the streamer name, avatar URL and rank as arguments. onAttach injects the image loader.
 * onViewCreated then binds the views, reads the arguments, loads the avatar, sets matching
 * drawable levels and formats the message. The dialog has no title, and its window background is
 * made transparent once it is shown.
 */
package io.wondrous.sns.ui.fragments

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.LevelListDrawable
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import components.ComponentLocator
import androidx.core.content.ContextCompat
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.botw.BotwModalData
import io.wondrous.sns.data.model.BotwRank
import io.wondrous.sns.fragment.SnsDialogFragment
import io.wondrous.sns.util.SpannableTextBuilder
import io.wondrous.sns.util.Users
import com.squareup.phrase.Phrase
import com.aa.swipe.R
import app.ui.res.ViewUtils
import javax.inject.Inject
import kotlin.jvm.JvmStatic

class BotwCongratsDialogFragment : SnsDialogFragment() {

    /**
     * Injected in onAttach, before onViewCreated uses it to load the avatar.
     */
    @Inject
    internal lateinit var mImageLoader: SnsImageLoader

    /**
     * These views are bound in onViewCreated; reading them before that throws an
     * UninitializedPropertyAccessException.
     */
    lateinit var messageTextView: TextView
    lateinit var continueButtonView: Button
    lateinit var profileImageView: ImageView
    lateinit var crownRingImageView: ImageView
    lateinit var bannerImageView: ImageView
    lateinit var decorImageView: ImageView

    private val mImageOptions = SnsImageLoader.ImageOptions.CIRCLE_CROSS_FADE.toBuilder()
        .placeholderRes(R.drawable.sns_ic_default_profile_50)
        .build()

    /**
     * The casts throw if any of the three images is not a LevelListDrawable. All three get the
     * same level (GOLD 3, SILVER 2, BRONZE 1, any other rank 0), so the decor, banner and ring
     * always match.
     */
    private fun setRankLevels(rank: BotwRank) {
        val decorDrawable = decorImageView.drawable as LevelListDrawable
        val bannerDrawable = bannerImageView.drawable as LevelListDrawable
        val ringDrawable = crownRingImageView.drawable as LevelListDrawable

        val level = when (rank) {
            BotwRank.GOLD -> 3
            BotwRank.SILVER -> 2
            BotwRank.BRONZE -> 1
            else -> 0
        }
        decorDrawable.level = level
        bannerDrawable.level = level
        ringDrawable.level = level
    }

    private fun updateMessage(userName: String?, rank: BotwRank) {
        val color = ContextCompat.getColor(
            requireContext(),
            when (rank) {
                BotwRank.GOLD -> R.color.sns_gold
                BotwRank.SILVER -> R.color.sns_silver
                BotwRank.BRONZE -> R.color.sns_bronze
                else -> R.color.white
            }
        )

        // Only GOLD and SILVER get their own numbers; BRONZE and any other rank show as 3.
        val position = when (rank) {
            BotwRank.GOLD -> 1
            BotwRank.SILVER -> 2
            else -> 3
        }

        if (position in 1..3) {
            // For example, SILVER yields "#2", colored with sns_silver.
            val stringPosition = "#$position"
            val position = SpannableTextBuilder()
                .pushSpan(ForegroundColorSpan(color))
                .text(stringPosition)
                .popSpan()
                .build()

            // A null or empty name selects the string without a name, so only the rank is supplied
            // there.
            messageTextView.text = if (userName.isNullOrEmpty()) {
                Phrase.from(messageTextView.context, R.string.sns_botw_modal_body_no_name)
                    .put("rank", position)
                    .format();
            } else {
                Phrase.from(messageTextView.context, R.string.sns_botw_modal_body)
                    .put("rank", position)
                    .put("name", userName)
                    .format();
            }
            messageTextView.visibility = View.VISIBLE

            // The dialog and its window must exist at this point; otherwise the height is null and
            // the !! below throws.
            val decorView: View? = dialog?.window?.decorView

            // Adds the space the text would fill at the current maxLines to the decor view's
            // height. With height 1800, textSize 40 and maxLines 3, the total is 1920; on a
            // 1900-pixel screen, maxLines drops to 2.
            val twoLineHeight =
               decorView?.height?.plus( messageTextView.textSize * messageTextView.maxLines)

            val screenHeight = messageTextView.resources.displayMetrics.heightPixels
            messageTextView.maxLines =
                if (twoLineHeight!! >= screenHeight)  messageTextView.maxLines - 1
                else  messageTextView.maxLines
        } else {
            dismiss()
        }
    }

    private fun loadProfileImage(url: String?) = Users.loadAvatar(
        url,
        mImageLoader,
        profileImageView,
        mImageOptions
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        messageTextView = view.findViewById(R.id.sns_botw_message)!!
        continueButtonView = view.findViewById(R.id.sns_botw_continue)!!
        profileImageView = view.findViewById(R.id.sns_botw_profile_image)!!
        crownRingImageView = view.findViewById(R.id.sns_botw_ring)!!
        bannerImageView = view.findViewById(R.id.sns_botw_congrats_banner)!!
        decorImageView = view.findViewById(R.id.sns_botw_decor)!!

        ViewUtils.setClickListener(continueButtonView, View.OnClickListener { dismiss() })

        // requireArguments throws when no arguments are set; showIfRanked always sets them,
        // including a Serializable rank for this cast.
        val rank = requireArguments().getSerializable(ARG_VIEWER_BOTW_RANK) as BotwRank
        val viewerProfileUrl = requireArguments().getString(ARG_VIEWER_PROFILE_URL)
        val streamerFullName = requireArguments().getString(ARG_STREAMER_FULL_NAME)

        loadProfileImage(viewerProfileUrl)
        setRankLevels(rank)
        // Runs after the views are bound, since it reads and adjusts messageTextView.
        updateMessage(streamerFullName, rank)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)
        // Must be called before the dialog's content is set, which happens after onCreateDialog
        // returns.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The background is replaced when the dialog is shown, and only if it has a window.
        dialog.setOnShowListener {
            val window =
                dialog.window ?: return@setOnShowListener
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        return dialog
    }

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach so that mImageLoader is set before any later
        // lifecycle step.
        ComponentLocator.get(context).inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container; the dialog hosts the returned view.
        return inflater.inflate(R.layout.sns_botw_dialog_fragment, container, false)
    }

    companion object {

        private const val ARG_VIEWER_PROFILE_URL = "viewer_profile_url"
        private const val ARG_VIEWER_BOTW_RANK = "viewer_botw_rank"
        private const val ARG_STREAMER_FULL_NAME = "streamer_full_name"

        @JvmStatic
        fun showIfRanked(botwModalData: BotwModalData, fragmentManger: FragmentManager) {
            if (botwModalData.viewerBotwRank != BotwRank.NONE) {
                val tag = BotwCongratsDialogFragment::class.java.simpleName
                if (fragmentManger.findFragmentByTag(tag) == null) {
                    val fragment = BotwCongratsDialogFragment()
                    val args = Bundle()
                    args.putString(ARG_STREAMER_FULL_NAME, botwModalData.streamerFullName)
                    args.putString(ARG_VIEWER_PROFILE_URL, botwModalData.viewerProfilePictureUrl)
                    args.putSerializable(ARG_VIEWER_BOTW_RANK, botwModalData.viewerBotwRank)
                    fragment.arguments = args
                    fragment.show(fragmentManger, tag)
                }
            }
        }
    }
}
