/*
 * Button that reads its colors, elevation, corner radius, padding and text colors from
 * MaterialButton XML attributes, falling back to resource defaults, and passes itself to
 * MaterialButtonStyles.apply. It calls apply again whenever the colors or the enabled state
 * change. The getters expose these values through IMaterialButton. An optional attribute computes
 * a baseline shift that onDraw applies to the paint, to center capital letters vertically.
 */
package com.meetme.util.android.ui;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import app.common.util.android.MaterialButtonStyles;
import app.common.util.android.res.Colors;
import app.common.util.android.res.Dimens;
import app.common.util.android.res.Styleables;

@Deprecated
public class MaterialButton extends AppCompatButton implements IMaterialButton {

	// attached attributes
	public int buttonColor;
	public int buttonPressedColor;
	public float shadowElevation;
	public float cornerRadius;
	public int disabledTextColor;
	public int buttonTextColor;
	public int buttonPadding;
	public boolean enabledOverride = false;

	public int baselineShift;

	public MaterialButton(Context context) {
		this(context, null);
	}

	public MaterialButton(Context context, AttributeSet attrs) {
		// Uses the platform button style as the default style attribute.
		this(context, attrs, android.R.attr.buttonStyle);
	}

	public MaterialButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		applyAttributes(attrs);
	}

	/**
	 * Final, so subclasses cannot change what runs during construction; every field is set before
	 * the style is applied.
	 */
	public final void applyAttributes(AttributeSet attrs) {
		final Resources res = getResources();

		TypedArray styledAttrs = getContext().obtainStyledAttributes(attrs, Styleables.MaterialButton);

		buttonColor = styledAttrs.getColor(Styleables.MaterialButton_mb_color, res.getColor(
			Colors.mb_gray));
		buttonPressedColor = styledAttrs.getColor(Styleables.MaterialButton_mb_pressedColor, res.getColor(
			Colors.mb_gray_pressed));

		shadowElevation = styledAttrs.getDimension(Styleables.MaterialButton_mb_shadowElevation, res.getDimension(
			Dimens.mb_default_elevation));
		cornerRadius = styledAttrs.getDimension(Styleables.MaterialButton_mb_cornerRadius, res.getDimension(
			Dimens.mb_default_corner_radius));

		buttonPadding = styledAttrs.getDimensionPixelSize(Styleables.MaterialButton_mb_buttonPadding, res.getDimensionPixelSize(
			Dimens.mb_default_button_padding));

		buttonTextColor = styledAttrs.getColor(Styleables.MaterialButton_mb_textColor, res.getColor(
			Colors.white_80a));
		disabledTextColor = styledAttrs.getColor(Styleables.MaterialButton_mb_disabledTextColor, res.getColor(
			Colors.mb_text_disabled));

		final boolean adjustBaseline = styledAttrs.getBoolean(Styleables.MaterialButton_mb_adjustBaselineCenter, false);

		// Recycled only after the last read, since a recycled TypedArray must not be read again.
		styledAttrs.recycle();

		MaterialButtonStyles.apply(this);

		if (adjustBaseline) {
			final Rect r = new Rect();
			getPaint().getTextBounds("M", 0, 1, r);  // We use the uppercase M to center vertically cap heights
			// Ascent is negative, so this is cap height minus the height above the baseline; for
			// example a 20 px M with ascent -26 gives -6, which is halved and rounded to a shift
			// of -3.
			final float centerOffset = r.height() + getPaint().getFontMetrics().ascent;

			baselineShift = Math.round(centerOffset / 2f);
		}
	}

	public void setColors(int buttonColorRes, int buttonPressedColorRes) {
		// Takes color resource IDs, not color values, and resolves them before restyling.
		buttonColor = getResources().getColor(buttonColorRes);
		buttonPressedColor = getResources().getColor(buttonPressedColorRes);
		MaterialButtonStyles.apply(this);
	}

	@Override
	public int getButtonColor() {
		return buttonColor;
	}

	@Override
	public int getButtonPadding() {
		return buttonPadding;
	}

	@Override
	public int getButtonPressedColor() {
		return buttonPressedColor;
	}

	@Override
	public int getButtonTextColor() {
		return buttonTextColor;
	}

	@Override
	public float getCornerRadius() {
		return cornerRadius;
	}

	@Override
	public int getDisabledTextColor() {
		return disabledTextColor;
	}

	@Override
	public float getShadowElevation() {
		return shadowElevation;
	}

	@Override
	public void onDraw(Canvas canvas) {
		// A zero shift leaves the paint untouched, so buttons without the baseline attribute draw
		// normally.
		if (baselineShift != 0) {
			getPaint().baselineShift = baselineShift;
		}

		super.onDraw(canvas);
	}

	@Override
	public void setEnabled(boolean enabled) {
		// Restyles after super has updated the state, so apply sees the new enabled value.
		super.setEnabled(enabled);
		MaterialButtonStyles.apply(this);
	}
}
