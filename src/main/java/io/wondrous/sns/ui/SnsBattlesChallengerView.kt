/*
 * Shows one battle challenger as a photo, a name and a wins count, inflated from a layout into
 * this ConstraintLayout. Construction runs initView, which finds the child views and applies the
 * border color, info background and text appearance from XML attributes, with default values where
 * they are unset. Callers then fill the view through bindChallenger and loadAvatar, which rely on
 * the lateinit fields that initView has already set.
 */
package io.wondrous.sns.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import com.makeramen.roundedimageview.RoundedImageView
import androidx.core.content.ContextCompat
import io.wondrous.sns.SnsImageLoader
import com.aa.swipe.R
class SnsBattlesChallengerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Set only in initView, which runs from init, so they are ready once the constructor returns.
     */
    lateinit var photo: RoundedImageView
    lateinit var name: TextView
    lateinit var wins: TextView
    lateinit var infoContainer: View

    init {
        initView(context, attrs, defStyleAttr)
    }

    /**
     * A null URL shows the default profile drawable at once; otherwise the image loads with circle
     * options and uses that same drawable as its placeholder.
     */
    fun loadAvatar(imageLoader: SnsImageLoader, avatarUrl: String?) =
        if (avatarUrl == null) {
            photo.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sns_ic_default_profile_50_normal))
        } else {
            imageLoader.loadImage(avatarUrl, photo, SnsImageLoader.ImageOptions.CIRCLE.toBuilder()
                .placeholderRes(R.drawable.sns_ic_default_profile_50_normal)
                .build())
        }

    /**
     * View.inflate with this as root attaches the layout, so a second call would add a second copy
     * of the children.
     */
    fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        View.inflate(context, R.layout.sns_battles_challenger, this)

        // The !! throws if the layout lacks this id.
        photo = findViewById(R.id.sns_battles_challenger_photo)!!
        name = findViewById(R.id.sns_battles_challenger_name)!!
        wins = findViewById(R.id.sns_battles_challenger_wins)!!
        infoContainer = findViewById(R.id.sns_battles_challenger_info_container)!!

        val attributes = context.obtainStyledAttributes(
            attrs, R.styleable.SnsBattlesChallengerView, defStyleAttr, 0)

        // This is null when the attribute is unset, so the info container then gets no background.
        val infoBackground = attributes.getDrawable(R.styleable.SnsBattlesChallengerView_snsChallengerInfoBackground)
        val color = attributes.getColor(
            R.styleable.SnsBattlesChallengerView_snsChallengerColor,
            ResourcesCompat.getColor(resources, R.color.sns_battle_challenger_blue, null))
        val textAppearanceResId = attributes.getResourceId(
            R.styleable.SnsBattlesChallengerView_snsChallengerInfoTextAppearance,
            R.style.Sns_Battles_Challenger_TextAppearance)
        // All values are read first, because the TypedArray must not be used after it is recycled.
        attributes.recycle()

        TextViewCompat.setTextAppearance(name, textAppearanceResId)
        TextViewCompat.setTextAppearance(wins, textAppearanceResId)
        photo.borderColor = color
        infoContainer.background = infoBackground

        // Sample content so the layout preview shows something without real data.
        if (isInEditMode) {
            name.text = "First and Last name"
            wins.text = "52W"
            photo.setImageResource(R.drawable.sns_ic_profile_50)
        }
    }

    fun bindChallenger(name: String, wins: Int) {
        this.name.text = name
        // The count is passed as the format argument of the sns_battles_wins string.
        this.wins.text = getResources().getString(R.string.sns_battles_wins, wins);
    }
}
