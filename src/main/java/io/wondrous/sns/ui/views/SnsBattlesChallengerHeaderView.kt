/*
 * A header that shows a challenger's name, win count and diamond total. It inflates its own layout
 * and styles each text from attributes. Callers first call bind, then update with incrementWins,
 * setDiamondCount or addDiamonds, and the wins and stored diamond total are kept here between
 * calls.
 */
package io.wondrous.sns.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import io.wondrous.sns.util.extensions.inflate
import io.wondrous.sns.util.NumberFormatter

/**
 * Display the Challenger header Infos in the Battles View.
 *
 * Use various `@style/..TextAppearance` to indicate the theme for name, wins and diamonds.
 */
class SnsBattlesChallengerHeaderView : ConstraintLayout {
    private lateinit var nameView: TextView
    private lateinit var winsView: TextView
    private lateinit var diamondsView: TextView
    /**
     * The committed diamond total; addDiamonds only displays a sum on top of it and never changes
     * it.
     */
    private var diamondCount = 0L

    /**
     * Read by callers but changed only by bind and incrementWins, which also refresh the wins
     * text.
     */
    var userWins = 0
        private set

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews(context, attrs, defStyleAttr)
    }

    fun setDiamondCount(total: Long) {
        diamondCount = total
        diamondsView.text = NumberFormatter.format(diamondCount)
    }

    override fun setMaxWidth(value: Int) {
        super.setMaxWidth(value)
        // The name text is held to the header's max width minus twice the grid padding.
        nameView.maxWidth = value - resources.getDimensionPixelSize(com.aa.swipe.R.dimen.sns_grid_padding) * 2
    }

    fun addDiamonds(totalFromBattle: Int) {
        // The sum is shown without being stored, so two calls with 50 on a total of 100 each show
        // 150, not 200; setDiamondCount replaces the base.
        diamondsView.text = NumberFormatter.format(diamondCount + totalFromBattle)
    }

    /**
     * Called from the constructor, so the lateinit views are set before any other method can use
     * them.
     */
    fun initViews(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        inflate(com.aa.swipe.R.layout.sns_battle_challenger_header, attachToRoot = true)
        nameView = findViewById(com.aa.swipe.R.id.sns_challenger_header_name)!!
        winsView = findViewById(com.aa.swipe.R.id.sns_challenger_header_wins)!!
        diamondsView = findViewById(com.aa.swipe.R.id.sns_challenger_header_diamonds)!!
        // Each text view gets the text appearance named in XML, falling back to the default name
        // style or the shared secondary style.
        context.obtainStyledAttributes(attrs, com.aa.swipe.R.styleable.SnsBattlesChallengerHeaderView, defStyleAttr, 0).also {
            it.getResourceId(com.aa.swipe.R.styleable.SnsBattlesChallengerHeaderView_snsNameTextAppearance, com.aa.swipe.R.style.SnsChallengersHeaderViewStyle_TextAppearance_Name)
                .also { resId -> TextViewCompat.setTextAppearance(nameView, resId) }
            it.getResourceId(com.aa.swipe.R.styleable.SnsBattlesChallengerHeaderView_snsWinsTextAppearance, com.aa.swipe.R.style.SnsChallengersHeaderViewStyle_TextAppearance_Secondary)
                .also { resId -> TextViewCompat.setTextAppearance(winsView, resId) }
            it.getResourceId(com.aa.swipe.R.styleable.SnsBattlesChallengerHeaderView_snsDiamondsTextAppearance, com.aa.swipe.R.style.SnsChallengersHeaderViewStyle_TextAppearance_Secondary)
                .also { resId -> TextViewCompat.setTextAppearance(diamondsView, resId) }
        }.recycle()
        // Sample text and a red background are shown only in the layout editor preview.
        if (isInEditMode) {
            nameView.text = "First and Last name"
            winsView.text = "45W"
            diamondsView.text = "23,400"
            setBackgroundResource(com.aa.swipe.R.drawable.sns_battle_challenger_header_bg_red)
        }
    }

    fun incrementWins() {
        userWins += 1
        winsView.text = resources.getString(com.aa.swipe.R.string.sns_battles_wins, userWins)
    }

    fun bind(name: String?, wins: Int, diamonds: Long) {
        this.userWins = wins
        this.nameView.text = name
        winsView.text = resources.getString(com.aa.swipe.R.string.sns_battles_wins, userWins)
        setDiamondCount(diamonds)
    }
}
