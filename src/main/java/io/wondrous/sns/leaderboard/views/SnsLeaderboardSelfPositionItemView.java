/*
 * Row showing the current user's own leaderboard standing. A zero-based rank becomes a gold,
 * silver or bronze trophy for the first three places, and a formatted one-based number for any
 * other rank. init sets the title, subtitle and number to white tones after the base class has
 * inflated the layout and read the attributes.
 */
package io.wondrous.sns.leaderboard.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.aa.swipe.R;
import androidx.core.content.ContextCompat;

import io.wondrous.sns.util.NumberFormatter;

public class SnsLeaderboardSelfPositionItemView extends SnsLeaderboardItemView {

    /**
     * Assigned in init during the superclass constructor, so it must have no initializer.
     */
    public TextView positionText;

    public SnsLeaderboardSelfPositionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.sns_leaderboard_item_view;
    }

    public void setRank(int rank) {
        String rankString;
        switch (rank) {
            // Ranks are zero-based, so 0 is first place and 2 is third.
            case 0:
                setTrophy(R.drawable.sns_ic_top_gold_cup, R.drawable.sns_leaderboard_gold_bg);
                positionText.setVisibility(View.GONE);
                trophyBackground.setVisibility(View.VISIBLE);
                trophyIcon.setVisibility(View.VISIBLE);
                break;
            case 1:
                setTrophy(R.drawable.sns_ic_top_silver_cup, R.drawable.sns_leaderboard_silver_bg);
                positionText.setVisibility(View.GONE);
                trophyBackground.setVisibility(View.VISIBLE);
                trophyIcon.setVisibility(View.VISIBLE);
                break;
            case 2:
                setTrophy(R.drawable.sns_ic_top_bronze_cup, R.drawable.sns_leaderboard_bronze_bg);
                positionText.setVisibility(View.GONE);
                trophyBackground.setVisibility(View.VISIBLE);
                trophyIcon.setVisibility(View.VISIBLE);
                break;
            default:
                // Shifts to one-based before formatting, so rank 9 is formatted as 10.
                rankString = NumberFormatter.format(rank + 1);
                positionText.setText(rankString);
                positionText.setVisibility(View.VISIBLE);
                trophyBackground.setVisibility(View.GONE);
                trophyIcon.setVisibility(View.GONE);
                // When the formatted text has three or more characters, half-grid horizontal
                // padding is applied so the wider number fits; the vertical padding stays as it
                // was.
                if (rankString.length() >= 3) {
                    int paddingPx = getResources().getDimensionPixelSize(R.dimen.sns_half_grid_padding);
                    positionText.setPadding(paddingPx, positionText.getPaddingTop(), paddingPx, positionText.getPaddingBottom());
                }
                break;
        }
    }

    @Override
    public void init(Context context, AttributeSet attrs, int defStyleAttr) {
        super.init(context, attrs, defStyleAttr);
        // Looked up after super.init has inflated the layout, which also holds the name and
        // details views used below.
        positionText = findViewById(R.id.lbPositionNumber);
        TextView subtitle = findViewById(R.id.snsLbUserDetails);
        // These colours are set at construction, and a later base setTextColors call replaces them
        // for the title and subtitle.
        subtitle.setTextColor(ContextCompat.getColor(getContext(), R.color.white_50a));
        TextView title = findViewById(R.id.snsLbUserName);
        title.setTextColor(Color.WHITE);
        positionText.setTextColor(Color.WHITE);
    }

}
