/*
 * Shared base for leaderboard row views. It inflates a subclass-chosen layout into itself, looks
 * up the child views and reads styled attributes that configure the background, star and trophy
 * icons, and bind later fills the row from a user record. Construction calls init, which calls
 * getLayoutId and applyAttributes, so all three overrides run before subclass field initializers.
 * The follow icon doubles as a star: its drawable depends on a light or dark theme and its
 * selected state holds the follow status. Taps on it go to an externally set listener, and the
 * optional close icon hides the whole row.
 */
package io.wondrous.sns.leaderboard.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.ImageViewCompat;

import com.aa.swipe.R;

import com.meetme.util.android.Views;

import io.wondrous.sns.BadgeDrawables;
import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.data.contests.SnsFavoriteTheme;
import io.wondrous.sns.data.model.SnsBadgeTier;
import io.wondrous.sns.data.model.SnsLeaderboardsUserDetails;
import io.wondrous.sns.util.Users;
import io.wondrous.sns.util.extensions.UtilsKt;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import util.StringUtils;
import app.ui.res.ViewUtils;

public abstract class SnsLeaderboardItemView extends ConstraintLayout {

    /**
     * Shared by every row: a circular crop with cross-fade and a default profile placeholder.
     */
    public static final SnsImageLoader.ImageOptions avatarOptions = SnsImageLoader.ImageOptions.CIRCLE_CROSS_FADE.toBuilder()
            .placeholderRes(R.drawable.sns_ic_profile_50)
            .build();

    public TextView userName;
    public TextView userDetails;
    public TextView userEarnings;
    public ImageView userImage;
    public ImageView trophyIcon;
    public ImageView trophyBackground;
    public ImageView followIcon;
    @Nullable
    public ImageView closeIcon;
    public TextView isLiveText;
    public ImageView topStreamerBadge;
    public ImageView topGifterBadge;

    /**
     * Zero means no drawable was configured, and setStarIconView then leaves the follow icon's
     * current image as it is.
     */
    @DrawableRes
    public int starIcon = 0;

    @DrawableRes
    public int starIconDark = 0;

    /**
     * Built in init from the default locale, so 12345 shows as 12,345 in an English locale.
     */
    public DecimalFormat earningsFormat;
    /**
     * Must be set through setFollowClickListener before the follow icon is tapped, because
     * handleFollowClick calls it without checking.
     */
    public OnClickListener followClickListener;

    public SnsLeaderboardItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SnsLeaderboardItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Any subclass field that init assigns must therefore have no initializer, or the
        // initializer would overwrite it after this call returns.
        init(context, attrs, defStyleAttr);
    }

    public abstract int getLayoutId();

    private void handleFollowClick(View view) {
        followClickListener.onClick(view);
    }

    private void handleCloseClick(View view) {
        // Hides the whole row, not just the icon, and GONE also frees the row's space in its
        // parent.
        setVisibility(View.GONE);
    }

    @CallSuper
    public void setTextColors(@ColorInt int opaqueTextColor, @ColorInt int transparentTextColor, @ColorInt int labelTextColor) {
        // Only the label colour is used here; subclasses use the other two, as the adapter row
        // does for its position number.
        userName.setTextColor(labelTextColor);
        userDetails.setTextColor(labelTextColor);
    }

    public void setTrophy(@DrawableRes int cup, @DrawableRes int bg) {
        trophyIcon.setImageResource(cup);
        // -1 keeps the current trophy background, which applyAttributes relies on when only a
        // trophy icon is configured.
        if (bg != -1) {
            trophyBackground.setImageResource(bg);
        }
    }

    public void bind(SnsImageLoader imageLoader, SnsLeaderboardsUserDetails user) {
        // Fills every part of the row from one record. The gifter badge image is replaced only
        // when that badge is shown, so a hidden badge keeps its previous image.
        setUserName(user.getUserDetails().getFullName());
        setUserDetails(Users.formatDetailsLocation(user.getUserDetails()));
        loadUserImage(imageLoader, user.getUserDetails().getProfilePicSquare());
        setUserEarnings(user.getScore());
        setFollowed(user.isFollowed());
        setBadges(user.getUserDetails().isTopStreamer(), user.getUserDetails().isTopGifter());
        if (user.getUserDetails().isTopGifter()) {
            setTopGifterBadgeStyle(user.getUserDetails().getBadgeTier());
        }
    }

    public void setBadges(boolean showTopStreamerBadge, boolean showTopGifterBadge) {
        topStreamerBadge.setVisibility(showTopStreamerBadge ? View.VISIBLE : View.GONE);
        topGifterBadge.setVisibility(showTopGifterBadge ? View.VISIBLE : View.GONE);
    }

    public void setEarningsIcons(@DrawableRes int bg, @DrawableRes int icon) {
        userEarnings.setBackground(getContext().getResources().getDrawable(bg));
        Drawable drawableTop = getContext().getResources().getDrawable(icon);
        // Although the variable is called drawableTop, it goes into the left slot, at its
        // intrinsic size.
        userEarnings.setCompoundDrawablesWithIntrinsicBounds(drawableTop, null, null, null);
    }

    public void loadUserImage(SnsImageLoader imageLoader, String imageUrl) {
        // An empty URL loads the bundled empty avatar without the circle options; any other value
        // loads with the placeholder and circle crop.
        if (StringUtils.isEmpty(imageUrl)) {
            imageLoader.loadImage(R.drawable.sns_empty_avatar_round, userImage);
        } else {
            imageLoader.loadImage(imageUrl, userImage, avatarOptions);
        }
    }

    public void setCloseIconView(@DrawableRes int icon) {
        // Shows the close icon in place of the follow icon; the caller must make sure the layout
        // has a close view.
        closeIcon.setImageResource(icon);
        closeIcon.setVisibility(View.VISIBLE);
        followIcon.setVisibility(View.GONE);
    }

    @CallSuper
    public void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // Inflates with this view as parent and attaches the result, so the layout's views end up
        // inside this ConstraintLayout.
        ViewGroup.inflate(context, getLayoutId(), this);

        userName = findViewById(R.id.snsLbUserName);
        userDetails = findViewById(R.id.snsLbUserDetails);
        userEarnings = findViewById(R.id.snsLbUserEarnings);
        userImage = findViewById(R.id.snsLbUserImage);
        isLiveText = findViewById(R.id.snsLbIsLive);
        trophyIcon = findViewById(R.id.snsLbTrophyIcon);
        followIcon = findViewById(R.id.snsLbFollowIcon);
        closeIcon = findViewById(R.id.snsLbCloseIcon);
        topStreamerBadge = findViewById(R.id.snsLbTopStreamerBadge);
        topGifterBadge = findViewById(R.id.snsLbTopGifterBadge);
        trophyBackground = findViewById(R.id.snsLbTrophyBg);

        // Attributes are read only after the child views exist, because applyAttributes sets
        // images on them. recycle must follow every read, including the reads in subclass
        // overrides.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.SnsLeaderboardItemView,
                defStyleAttr, 0);
        applyAttributes(typedArray);
        typedArray.recycle();

        // Routing through handleFollowClick reads the listener field at tap time, so the listener
        // can be set after construction.
        ViewUtils.setClickListener(followIcon, this::handleFollowClick);
        if (closeIcon != null) {
            ViewUtils.setClickListener(closeIcon, this::handleCloseClick);
        }

        // The locale is captured once per row, so a later locale change does not reach rows that
        // already exist.
        earningsFormat = (DecimalFormat) NumberFormat.getInstance(Locale.getDefault());
    }

    @CallSuper
    public void applyAttributes(TypedArray typedArray) {
        int background = typedArray.getResourceId(R.styleable.SnsLeaderboardItemView_snsLbBackgroundImage, -1);
        if (background != -1) {
            // The background is replaced only when the attribute is given; otherwise the view
            // keeps the background it already has.
            setBackgroundResource(background);
        }

        starIcon = typedArray.getResourceId(R.styleable.SnsLeaderboardItemView_snsLbStarIcon, 0);
        starIconDark = typedArray.getResourceId(R.styleable.SnsLeaderboardItemView_snsLbStarIconDark, 0);
        // Rows start with the light star until setStarIconView is called with DARK.
        setStarIconView(SnsFavoriteTheme.LIGHT);

        int starTint = typedArray.getResourceId(R.styleable.SnsLeaderboardItemView_snsLbStarIconTint, -1);
        if (starTint != -1) {
            setStartIconTint(ResourcesCompat.getColorStateList(getResources(), starTint, null));
        }

        int trophyIcon = typedArray.getResourceId(R.styleable.SnsLeaderboardItemView_snsLbTrophyIcon, -1);
        if (trophyIcon != -1) {
            // Passing -1 as the background tells setTrophy to leave the trophy background
            // untouched.
            setTrophy(trophyIcon, -1);
        }

        int closeIcon = typedArray.getResourceId(R.styleable.SnsLeaderboardItemView_snsLbCloseIcon, -1);
        // Both the close view and the attribute must be present; the local variable shadows the
        // field, hence this.closeIcon.
        if (this.closeIcon != null && closeIcon != -1) {
            setCloseIconView(closeIcon);
        }
    }

    public void setFollowClickListener(@NonNull OnClickListener honor) {
        this.followClickListener = honor;
    }

    public void setFollowEnabled(boolean enabled) {
        // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not shift when
        // follow is disabled.
        followIcon.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
    }

    public void setFollowed(boolean followed) {
        // Follow status is carried only by the selected state, which state-list drawables and
        // tints can react to.
        followIcon.setSelected(followed);
    }

    public void setIsLive(boolean isLive) {
        Views.setVisibilityFromBoolean(isLive, isLiveText);
    }

    public void setStarIconView(SnsFavoriteTheme theme) {
        @DrawableRes int icon = 0;
        // Any theme other than DARK gets the light icon.
        switch (theme) {
            case LIGHT:
            default:
                icon = starIcon;
                break;
            case DARK:
                icon = starIconDark;
                break;
        }
        // If the chosen theme's icon attribute was not set, the follow icon keeps the image it
        // already has.
        if (icon != 0) {
            followIcon.setImageResource(icon);
        }
    }

    public void setStartIconTint(ColorStateList colorStateList) {
        // ImageViewCompat lets the tint apply on older platform versions too.
        ImageViewCompat.setImageTintList(followIcon, colorStateList);
    }

    public void setTopGifterBadgeStyle(SnsBadgeTier badgeTier) {
        topGifterBadge.setImageResource(BadgeDrawables.getDrawableRes(badgeTier));
    }

    public void setUserDetails(@Nullable CharSequence userDetails) {
        // The enabled flag, set by setUserDetailsVisible, decides whether the hide-if-empty helper
        // runs. When the view is disabled the text is set plainly, and setText leaves the
        // visibility that method chose.
        if (this.userDetails.isEnabled()) {
            UtilsKt.setTextOrHideIfEmpty(this.userDetails, userDetails);
        } else {
            this.userDetails.setText(userDetails);
        }
    }

    public void setUserDetailsVisible(Boolean visible) {
        // Passing null throws a NullPointerException, because setEnabled unboxes the Boolean.
        Views.setVisibilityFromBoolean(visible, userDetails);
        userDetails.setEnabled(visible);
    }

    public void setUserEarnings(long earnings) {
        // The long is formatted with locale grouping, so 1500000 shows as 1,500,000 in an English
        // locale.
        String formatted = earningsFormat.format(earnings);
        userEarnings.setText(formatted);
    }

    public void setUserName(@Nullable CharSequence userName) {
        this.userName.setText(userName);
    }
}
