/*
 * A text badge with a leading following icon, styled from XML as either a circle or a pill. At
 * construction the snsBadgeForm attribute picks the shape: 0 goes through
 * setBadgeFormFactor(true), and any other value sets the favorite pill background and the icon
 * padding. setBadgeFormFactor chooses the padding dimensions, and applyPill resolves them and sets
 * the matching background. setBadgeFormFactorForBorderedCircle is a separate path that sets a
 * bordered circle with a caller-chosen horizontal padding.
 */
package io.wondrous.sns.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.aa.swipe.R;
import androidx.core.content.ContextCompat;

import java.text.NumberFormat;
import java.util.Locale;

public class FollowingBadge extends AppCompatTextView {

    public NumberFormat numberFormat;

    public FollowingBadge(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, R.attr.snsFollowBadgeStyle);
    }

    public FollowingBadge(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.FollowingBadge, defStyleAttr, 0);
        // Falls back to the default following icon when the style names none.
        @DrawableRes
        final int drawable = ta.getResourceId(R.styleable.FollowingBadge_snsFollowIcon, R.drawable.sns_ic_following);
        int formFactorInt = ta.getInt(R.styleable.FollowingBadge_snsBadgeForm, 0);
        setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, drawable), null, null, null);
        // Form 0 is also the value used when the attribute is unset, so the circle is the default
        // shape.
        if (formFactorInt == 0) {
            setBadgeFormFactor(true);
        } else {
            setBackgroundResource(R.drawable.sns_favorite_pill);
            setCompoundDrawablePadding(context.getResources().getDimensionPixelSize(R.dimen.sns_following_pill_drawable_padding));
        }

        numberFormat = NumberFormat.getNumberInstance(Locale.getDefault());
        // Recycled only after all attributes are read, since a recycled TypedArray must not be
        // read again.
        ta.recycle();
    }

    public void applyPill(boolean isCircle, @DimenRes int horizontalPadding, @DimenRes int verticalPadding) {
        // Circle mode never resolves verticalPadding, so it may be 0 here; pill mode resolves
        // both, and a 0 id would throw Resources.NotFoundException.
        if (isCircle) {
            final int horizontal = getResources().getDimensionPixelSize(horizontalPadding);
            setPadding(horizontal, 0, horizontal, 0);
            setBackgroundResource(R.drawable.sns_pill_follow);
        } else {
            final int horizontal = getResources().getDimensionPixelSize(horizontalPadding);
            final int vertical = getResources().getDimensionPixelSize(verticalPadding);
            setPadding(horizontal, vertical, horizontal, vertical);
            setBackgroundResource(R.drawable.sns_pill_left_follow);
        }
    }

    public void setBadgeFormFactor(boolean isCircle) {
        int horizontalPadding = R.dimen.sns_following_horizontal_padding;
        int verticalPadding = R.dimen.sns_following_vertical_padding;
        if (isCircle) {
            horizontalPadding = R.dimen.sns_following_circle_padding;
            // 0 is acceptable only because the circle branch of applyPill ignores the vertical
            // dimension.
            verticalPadding = 0;
        }

        applyPill(isCircle, horizontalPadding, verticalPadding);
    }

    public void setBadgeFormFactorForBorderedCircle(@DimenRes int horizontalPadding) {
        // Horizontal padding only; top and bottom become 0.
        final int circlePadding = getResources().getDimensionPixelSize(horizontalPadding);
        setPadding(circlePadding, 0, circlePadding, 0);
        setBackgroundResource(R.drawable.sns_pill_follow_bordered);

    }

}
