/*
 * Shows a count badge as text over a BadgeDrawable background. The constructor calls
 * applyAttributes once. It reads the fill colour, stroke colour and stroke width for the
 * background, stores plusMax and plusProportion for later, adds a top pad and records the
 * resulting left padding. Each setBadgeCount call resets the left padding to that recorded value
 * before adjusting it. It then formats the count, either shrinks a trailing '+' or narrows a
 * single character's left padding, and passes the text to setBadgeText, which hides the view when
 * the text is empty.
 */
package com.selvetor.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.meetme.util.android.TextViews;

import util.StringUtils;

import drawable.BadgeDrawable;

import resources.Dimens;
import resources.Styles;
import resources.Styleables;

public class BadgeTextView extends AppCompatTextView {

    /**
     * Limit handed to StringUtils.formatCount; 9 when the attribute is absent.
     */
    public int plusMax;
    /**
     * Relative size for a trailing '+'; the default 0 turns shrinking off, because setBadgeCount
     * requires a value above 0.
     */
    public float plusProportion;
    /**
     * Left padding captured after the top pad is added; setBadgeCount restores it first, so
     * repeated one-character badges never shrink the padding more than once.
     */
    public int basePaddingLeft;

    public BadgeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(attrs, 0);
    }

    /**
     * defStyleRef acts as the default style attribute; Widget_Tmg_BadgeTextView supplies values
     * that neither the XML nor the theme sets.
     */
    public final void applyAttributes(AttributeSet attributeSet, int defStyleRef) {
        final TypedArray ta = getContext().obtainStyledAttributes(attributeSet, Styleables.BadgeTextView, defStyleRef, Styles.Widget_Tmg_BadgeTextView);

        @ColorInt final int fillColor = ta.getColor(Styleables.BadgeTextView_badgeFillColor, Color.TRANSPARENT);
        @ColorInt final int strokeColor = ta.getColor(Styleables.BadgeTextView_badgeStrokeColor, Color.TRANSPARENT);
        final float strokeWidth = ta.getDimension(Styleables.BadgeTextView_badgeStrokeWidth, 0f);

        plusMax = ta.getInteger(Styleables.BadgeTextView_badgePlusMax, 9);
        plusProportion = ta.getFloat(Styleables.BadgeTextView_badgePlusProportion, 0f);

        ta.recycle();

        Resources resources = getResources();
        // The top pad is added to the current padding, so a second call to applyAttributes would
        // add it again.
        setPadding(getPaddingLeft(), getPaddingTop() + resources.getDimensionPixelSize(Dimens.badge_text_view_top_pad), getPaddingRight(), getPaddingBottom());

        setBackground(new BadgeDrawable(fillColor, strokeColor, strokeWidth));
        basePaddingLeft = getPaddingLeft();
    }

    public void setBadgeCount(int count) {
        CharSequence badgeText = "";
        // Zero or negative counts leave the text empty, and setBadgeText then hides the view.
        if (count > 0) {
            badgeText = StringUtils.formatCount(count, plusMax);
        }

        int length = badgeText.length();
        final Resources resources = getResources();
        setPadding(basePaddingLeft, getPaddingTop(), getPaddingRight(), getPaddingBottom());
        // shrink a trailing '+' by the configured proportion
        if (length > 1 && plusProportion > 0 && badgeText.charAt(length - 1) == '+') {
            SpannableString spannable = new SpannableString(badgeText);
            spannable.setSpan(new RelativeSizeSpan(plusProportion), length - 1, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            badgeText = spannable;
        } else if (length == 1) {
            int dpPadLess1 = resources.getDimensionPixelSize(Dimens.one_dp_or_px);
            setPadding(basePaddingLeft - dpPadLess1, getPaddingTop(), getPaddingRight(), getPaddingBottom());
        }

        setBadgeText(badgeText);

    }

    public void setBadgeText(@Nullable CharSequence badgeText) {
        TextViews.setTextAndHideIfEmpty(this, badgeText);
    }

}
