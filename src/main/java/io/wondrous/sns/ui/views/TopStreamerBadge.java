/*
 * Top streamer badge with a leading icon, optional text and one of several padding and background
 * modes. The constructor reads the mode, icon, text flag and background drawable from the
 * SnsTopBadge styleable, then setBackgroundMode applies the mode. Mode 0 and unknown values use
 * card padding, 1 the circle form, and 2 and 3 video padding with a normal or streamer top inset.
 * updatePadding with show true applies explicit padding and the circle pill; with show false it
 * reapplies the stored mode, so backgroundMode must hold the last mode set.
 */
package io.wondrous.sns.ui.views;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.aa.swipe.R;
import androidx.core.content.ContextCompat;

public class TopStreamerBadge extends AppCompatTextView {

    public int backgroundMode;
    public boolean displayText;
    @DrawableRes
    public int backgroundDrawable;

    public TopStreamerBadge(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, R.attr.snsTopStreamerStyle);
    }

    public TopStreamerBadge(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SnsTopBadge, defStyleAttr, 0);
        final int background = ta.getInt(R.styleable.SnsTopBadge_snsBadgeBackground, 0);
        @DrawableRes
        final int drawable = ta.getResourceId(R.styleable.SnsTopBadge_snsBadgeIcon, R.drawable.sns_ic_live_top);
        // Text is shown by default; without it the icon stands alone and gets no drawable padding.
        displayText = ta.getBoolean(R.styleable.SnsTopBadge_snsDisplayText, true);

        setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, drawable), null, null, null);

        if (displayText) {
            setCompoundDrawablePadding(context.getResources()
                    .getDimensionPixelSize(R.dimen.sns_quarter_grid_padding));
            setText(context.getString(R.string.sns_top_streamer_badge));
        }

        // Unless the style names a background drawable, mode 0 uses the card background and every
        // other mode the video background.
        backgroundDrawable = ta.getResourceId(R.styleable.SnsTopBadge_snsBadgeBackgroundDrawable,
                background == 0 ? R.drawable.sns_top_streamer_card_bg : R.drawable.sns_top_streamer_video_bg);

        // Must come after backgroundDrawable is assigned, since modes 0, 2 and 3 set it as the
        // background.
        setBackgroundMode(background);

        ta.recycle();
    }

    public final void setBackgroundMode(int mode) {
        backgroundMode = mode;

        switch (mode) {
            case 0:
                applyDefaultPadding();
                break;
            case 1:
                // Reaches updatePadding with show true, so it sets the pill directly and never
                // calls back into setBackgroundMode.
                setBadgeFormFactor(true);
                break;
            case 2:
            case 3:
                // Example: mode 2 uses the normal top padding and mode 3 the streamer top padding;
                // the bottom stays the normal value in both.
                applyVideoPadding(mode == 2);
                break;
            default:
                applyDefaultPadding();
        }
    }

    public void updatePadding(boolean show, @DimenRes int horizontalPadding, @DimenRes int verticalPadding) {
        if (show) {
            // A 0 id gives no padding on that axis instead of a failed resource lookup.
            final int width = horizontalPadding != 0 ? getResources().getDimensionPixelSize(horizontalPadding) : 0;
            final int height = verticalPadding != 0 ? getResources().getDimensionPixelSize(verticalPadding) : 0;
            setPadding(width, height, width, height);
            setBackgroundResource(R.drawable.sns_pill_top_streamer_normal);
        } else {
            // Restores the padding and background of the stored mode.
            setBackgroundMode(backgroundMode);
        }
    }

    public final void applyDefaultPadding() {
        final int left = getResources().getDimensionPixelSize(R.dimen.sns_card_top_streamer_left_padding);
        final int right = getResources().getDimensionPixelSize(R.dimen.sns_card_top_streamer_padding);
        final int top = getResources().getDimensionPixelSize(R.dimen.sns_top_streamer_top_padding);
        // Left and right use different dimensions, while top and bottom share one.
        setPadding(left, top, right, top);
        setBackgroundResource(backgroundDrawable);
    }

    public final void applyVideoPadding(boolean normal) {
        final Resources res = getResources();

        final int start = res.getDimensionPixelSize(R.dimen.sns_video_top_streamer_left_padding);
        final int end = res.getDimensionPixelSize(R.dimen.sns_video_top_streamer_right_padding);
        final int top = normal ? res.getDimensionPixelSize(R.dimen.sns_top_streamer_top_padding)
                : res.getDimensionPixelSize(R.dimen.sns_top_streamer_top_padding_streamer);
        final int bottom = res.getDimensionPixelSize(R.dimen.sns_top_streamer_top_padding);
        setPadding(start, top, end, bottom);
        setBackgroundResource(backgroundDrawable);
    }

    public void setBadgeFormFactor(boolean isCircle) {
        int horizontalPadding = R.dimen.sns_top_streamer_circle_padding;

        // Vertical padding 0 leaves the circle with no top or bottom inset.
        updatePadding(isCircle, horizontalPadding, 0);
    }

}
