/*
 * One ranked row of a leaderboard list. It adds a position number view to the shared leaderboard
 * item and switches between showing that number and a gold, silver or bronze trophy. The base
 * constructor runs this class's init and applyAttributes overrides, so the optional position
 * background is read from attributes first. It is attached to the number view once that view has
 * been looked up.
 */
package io.wondrous.sns.leaderboard.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.aa.swipe.R;

public class SnsLeaderboardAdapterItemView extends SnsLeaderboardItemView {

    /**
     * Both fields are assigned during the superclass constructor, so neither may get an
     * initializer: one would run after that constructor and overwrite the value.
     */
    public TextView positionText;
    @Nullable
    public Drawable positionBackground;

    public SnsLeaderboardAdapterItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setTextColors(@ColorInt int opaqueTextColor, @ColorInt int transparentTextColor, @ColorInt int labelTextColor) {
        super.setTextColors(opaqueTextColor, transparentTextColor, labelTextColor);
        // The number uses the transparent colour, while name and details keep the label colour the
        // base applies.
        positionText.setTextColor(transparentTextColor);
    }

    /**
     * Each trophy method hides the number and shows both trophy views, and setPosition does the
     * reverse, so alternating calls switch the row cleanly.
     */
    public void showBronze() {
        setTrophy(R.drawable.sns_ic_top_bronze_cup, R.drawable.sns_leaderboard_bronze_bg);
        positionText.setVisibility(View.GONE);
        trophyIcon.setVisibility(View.VISIBLE);
        trophyBackground.setVisibility(View.VISIBLE);
    }

    public void setPosition(int position) {
        // The number is shown exactly as given, with no offset or locale grouping; setPosition(4)
        // shows 4.
        positionText.setText(String.valueOf(position));
        positionText.setVisibility(View.VISIBLE);
        trophyIcon.setVisibility(View.GONE);
        trophyBackground.setVisibility(View.GONE);
    }

    public void showGold() {
        setTrophy(R.drawable.sns_ic_top_gold_cup, R.drawable.sns_leaderboard_gold_bg);
        positionText.setVisibility(View.GONE);
        trophyIcon.setVisibility(View.VISIBLE);
        trophyBackground.setVisibility(View.VISIBLE);
    }

    public void showSilver() {
        setTrophy(R.drawable.sns_ic_top_silver_cup, R.drawable.sns_leaderboard_silver_bg);
        positionText.setVisibility(View.GONE);
        trophyIcon.setVisibility(View.VISIBLE);
        trophyBackground.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.sns_leaderboard_item_view;
    }

    @Override
    public void init(Context context, AttributeSet attrs, int defStyleAttr) {
        super.init(context, attrs, defStyleAttr);
        // Looked up only after super.init has inflated the layout; positionBackground is already
        // set because super.init calls applyAttributes.
        positionText = (TextView) (findViewById(R.id.lbPositionNumber));
        // When the attribute was absent, positionBackground is null and setBackground removes any
        // background the layout gave the number.
        positionText.setBackground(positionBackground);
    }

    @Override
    public void applyAttributes(TypedArray typedArray) {
        super.applyAttributes(typedArray);
        // -1 marks a missing attribute; a present one is resolved without a theme.
        int positionBg = typedArray.getResourceId(R.styleable.SnsLeaderboardItemView_snsLbPositionBg, -1);
        if (positionBg != -1) {
            positionBackground = ResourcesCompat.getDrawable(getResources(), positionBg, null);
        }
    }
}
