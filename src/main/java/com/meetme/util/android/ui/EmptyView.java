/*
 * A vertical, centered placeholder for empty areas: it shows an image, a title, a message and a
 * button, inflated from a layout and filled from EmptyView attributes. The constructor inflates
 * and looks up the child views first, then applyTypedArray sets content, text appearances, button
 * style and spacing, so the views must exist before any attribute is applied. applyStyleAttr
 * reruns that same step from a theme attribute, and can fill the message and button strings with
 * extra text. The image is loaded only while both this view and the image are visible;
 * setVisibility reloads the stored image when the view is shown again.
 */
package com.meetme.util.android.ui;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.annotation.VisibleForTesting;
import androidx.core.widget.TextViewCompat;

import com.meetme.util.android.Views;

import io.wondrous.sns.theme.ContextKt;

import com.aa.swipe.R;
import util.StringUtils;
import com.airbnb.paris.TextViewStyleApplier;
import app.ui.res.ViewUtils;

/**
 * View that is displayed whenever an area is empty.
 */
public class EmptyView extends LinearLayout {

    /**
     * The default view spacing dimension if none is specified.
     */
    @DimenRes
    public static final int DEFAULT_VIEW_SPACING = R.dimen.empty_view_spacing_half;

    /**
     * The default image resource if none is specified.
     */
    @DrawableRes
    public static final int DEFAULT_IMAGE = R.drawable.missing_asset;
    /**
     * Set once in initializeViews from the inflated layout; every setter below assumes these
     * lookups found their views.
     */
    public TextView titleView;
    public TextView messageView;
    public TextView buttonView;
    public ImageView imageView;
    /**
     * Paris styler bound to buttonView, so later style resources can be applied to the button
     * without recreating it.
     */
    public TextViewStyleApplier buttonStyler;

    /**
     * The space in pixels between each child view.
     */
    public int viewSpacing;
    /**
     * Visibility last requested for the image; setImage and setVisibility compare it with VISIBLE
     * to decide whether to load the drawable now.
     */
    public int imageVisibility = VISIBLE;

    /**
     * The current visible image.
     */
    @DrawableRes
    public int imageResId;
    /**
     * Resource ids last read from the attributes (0 when absent), kept so applyStyleAttr can
     * format them with extra text.
     */
    public int messageResId;
    public int buttonResId;

    public EmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The same TypedArray feeds both steps and is recycled only after applyTypedArray has read
        // all values from it.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EmptyView);
        initializeViews(a);
        applyTypedArray(a);
        a.recycle();
    }

    public void initializeViews(TypedArray a) {
        // Inflating with this as the parent attaches the layout's views under this LinearLayout,
        // which setTopMargin relies on when it casts their layout params.
        inflate(getContext(), R.layout.sns_empty_view, this);

        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
        setClipChildren(false);
        setClipToPadding(false);

        imageView = findViewById(R.id.empty_view_image);
        titleView = findViewById(R.id.empty_view_title);
        messageView = findViewById(R.id.empty_view_message);
        buttonView = findViewById(R.id.empty_view_button);
        buttonStyler = com.airbnb.paris.Paris.style(buttonView);

        Resources res = getResources();
        int start = res.getDimensionPixelSize(R.dimen.empty_view_padding_start);
        int end = res.getDimensionPixelSize(R.dimen.empty_view_padding_end);
        // Only horizontal padding comes from dimensions; top and bottom padding are reset to 0.
        setPadding(start, 0, end, 0);
    }

    @VisibleForTesting
    public TextView getButton() {
        return buttonView;
    }

    @VisibleForTesting
    @Nullable
    public ImageView getImageView() {
        return imageView;
    }

    @VisibleForTesting
    public TextView getMessageTextView() {
        return messageView;
    }


    public void setButtonClickListener(OnClickListener listener) {
        ViewUtils.setOnClickListener(buttonView, listener);
    }

    public void setButtonStyle(@StyleRes int styleRes) {
        buttonStyler.apply(styleRes);
    }

    public void setButtonText(@StringRes int textRes) {
        // A 0 resource id becomes null, which the text overload treats as empty and hides the
        // button.
        setButtonText(textRes != 0 ? getResources().getText(textRes) : null);
    }

    public void setButtonText(CharSequence text) {
        // Empty or null text hides the button with GONE, so it takes no space; any other text
        // shows it.
        if (StringUtils.isEmpty(text)) {
            buttonView.setVisibility(GONE);
        } else {
            buttonView.setVisibility(VISIBLE);
            buttonView.setText(text);
        }
    }

    public void setButtonTextCapitalized(boolean allCaps) {
        buttonView.setAllCaps(allCaps);
    }

    public void setButtonVisibility(int visibility) {
        buttonView.setVisibility(visibility);
    }

    public void setImage(@DrawableRes int resId) {
        // The id is stored even when the drawable isn't loaded, so setVisibility can load it
        // later.
        imageResId = resId;
        if (getVisibility() == VISIBLE && imageVisibility == VISIBLE) {
            // If the whole view is hidden. The image shouldn't be updated.
            imageView.setImageResource(resId);
        }
    }

    public void setImageVisibility(int visibility) {
        // Not forced, so the current drawable stays until a later load; applyImageVisibility with
        // force reloads it at once.
        applyImageVisibility(visibility, false);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    public void setMessage(@StringRes int messageRes) {
        messageView.setText(messageRes);
    }

    public void setMessageTextAppearance(@StyleRes int textAppearance) {
        TextViewCompat.setTextAppearance(messageView, textAppearance);
    }

    public void setStyle(@AttrRes int styleRes) {
        applyStyleAttr(styleRes, null);
    }

    public void setTitle(String title) {
        titleView.setText(title);
        // Hides the title when the text is empty and shows it otherwise, so null or "" leaves no
        // gap.
        updateTitleVisibility();
    }

    public void setTitle(@StringRes int titleRes) {
        titleView.setText(titleRes);
        updateTitleVisibility();
    }

    public void setTitleTextAppearance(@StyleRes int textAppearance) {
        TextViewCompat.setTextAppearance(titleView, textAppearance);
    }

    public void setTitleVisibility(int visibility) {
        titleView.setVisibility(visibility);
    }

    @Override
    public void setVisibility(int visibility) {
        // When the visibility for the view is changed, the image should be reset if the image is
        // visible.
        super.setVisibility(visibility);
        // Pairs with setImage: a change made while hidden is loaded here, once both the view and
        // its image are visible.
        if (visibility == VISIBLE && visibility == imageVisibility) {
            imageView.setImageResource(imageResId);
        }
    }

    public void applyTypedArray(TypedArray a) {
        // Falls back to DEFAULT_IMAGE when ev_image is absent, so the image is never left with an
        // id of 0.
        imageResId = a.getResourceId(R.styleable.EmptyView_ev_image, DEFAULT_IMAGE);
        // Reapplies the stored image visibility to the image view without forcing a reload.
        setImageVisibility(imageVisibility);
        setImage(imageResId);

        setTitleTextAppearance(a.getResourceId(R.styleable.EmptyView_ev_title_text_appearance, R.style.Sns_EmptyView_TextAppearance_Title));
        // getString returns null when ev_title is missing; setTitle then hides the title.
        setTitle(a.getString(R.styleable.EmptyView_ev_title));

        setMessageTextAppearance(a.getResourceId(R.styleable.EmptyView_ev_message_text_appearance, R.style.Sns_EmptyView_TextAppearance_Message));
        messageResId = a.getResourceId(R.styleable.EmptyView_ev_message, 0);
        // Without ev_message the current message text is kept, but messageResId becomes 0, so
        // applyStyleAttr won't format it.
        if (messageResId != 0) {
            setMessage(messageResId);
        }

        int buttonStyle = a.getResourceId(R.styleable.EmptyView_ev_button_style, R.style.Sns_EmptyView_ButtonStyle);
        buttonStyler.apply(buttonStyle);

        buttonResId = a.getResourceId(R.styleable.EmptyView_ev_button_text, 0);
        // With no ev_button_text the id is 0 and the button is hidden.
        setButtonText(buttonResId);

        int viewSpacingRes = a.getResourceId(R.styleable.EmptyView_ev_view_spacing, DEFAULT_VIEW_SPACING);
        // Converts the spacing dimension to whole pixels.
        viewSpacing = getResources().getDimensionPixelSize(viewSpacingRes);

        // Title and button get the full spacing and the message half, e.g. a 16px spacing gives
        // 16, 8 and 16px top margins.
        setTopMargin(titleView, viewSpacing);
        setTopMargin(messageView, viewSpacing / 2);
        setTopMargin(buttonView, viewSpacing);
    }

    public void applyStyleAttr(@AttrRes int attr, @Nullable String additionalText) {
        // Resolves the theme attribute to a style resource; the fallback passed here is 0.
        int resId = ContextKt.resolveAttribute(getContext(), attr, 0);

        TypedArray a = getContext().obtainStyledAttributes(resId, R.styleable.EmptyView);
        applyTypedArray(a);
        a.recycle();

        // Runs after applyTypedArray so it uses the ids just read; a 0 id yields null, which
        // clears the message and hides the button.
        if (additionalText != null) {
            setMessage(getFormattedString(messageResId, additionalText));
            setButtonText(getFormattedString(buttonResId, additionalText));
        }
    }

    /**
     * Stores the visibility for setImage and setVisibility to check; force reloads imageResId even
     * while the whole view is hidden.
     */
    public void applyImageVisibility(int visibility, boolean force) {
        imageVisibility = visibility;

        imageView.setVisibility(visibility);
        if (force) {
            imageView.setImageResource(imageResId);
        }
    }

    public void updateTitleVisibility() {
        Views.setVisibilityFromBoolean(titleView.length() > 0, titleView);
    }

    @Nullable
    public final String getFormattedString(@StringRes int resId, @NonNull String value) {
        // Returns null for a 0 id; otherwise the value fills the string's format argument, e.g.
        // "No %1$s yet" with "photos" gives "No photos yet".
        return resId == 0 ? null : getContext().getString(resId, value);
    }

    public final void setTopMargin(View view, int topMargin) {
        // The cast requires LinearLayout params, so view must be a direct child of a LinearLayout;
        // another params type throws ClassCastException.
        LayoutParams params = (LayoutParams) view.getLayoutParams();
        params.topMargin = topMargin;
        view.setLayoutParams(params);
    }
}
