/*
 * Shows a menu of seven text buttons, inflated from one layout, whose visibility and order can
 * change at run time; each button's click goes to a single optional listener. Each setXVisible
 * call records a flag in menuItemStates under a fixed string key and shows or hides its button.
 * setMenuItemOrder later rebuilds the layout from those recorded flags, so visibility set before a
 * reorder is kept. When a positive layoutWidth is set, onLayout moves each child of the menu
 * container right so that its right edge lands at that width.
 */
package io.wondrous.sns.ui.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aa.swipe.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.wondrous.sns.broadcast.guest.GuestBroadcastState;

import app.ui.res.ViewUtils;

public class ViewerOverflowMenuView extends LinearLayout {

    /**
     * May be null; every click handler checks it, so clicks before setListener are dropped.
     */
    @Nullable
    public ViewerOverflowMenuInterface listener;

    /**
     * Target right edge in pixels for menu items; zero or less turns off the margin adjustment in
     * onLayout.
     */
    public int layoutWidth;
    public LinearLayout menuContainer;

    public TextView levelButton;
    public TextView shareButton;
    public TextView guestButton;
    public TextView leaderboardButton;
    public TextView vipButton;
    public TextView itemsButton;
    public TextView challengesButton;

    /**
     * Keyed by "leaderboard", "vip", "guest", "challenges", "level", "items" and "share"; a key is
     * absent until its setter first runs.
     */
    public Map<String,Boolean> menuItemStates;

    public ViewerOverflowMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewerOverflowMenuView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Runs from the constructor, so the map, container and all seven buttons exist before any
     * setter or onLayout can use them.
     */
    public void init(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.sns_viewer_overflow_menu, this, true);

        menuItemStates = new HashMap<>();

        menuContainer = (LinearLayout) findViewById(R.id.viewerOverflowMenu);

        levelButton = findViewById(R.id.levelBtn);
        ViewUtils.setOnClickListener(levelButton, v -> dispatchLevelClick(v));

        shareButton = findViewById(R.id.shareBtn);
        ViewUtils.setOnClickListener(shareButton, v -> dispatchShareClick(v));

        guestButton = findViewById(R.id.guestBtn);
        ViewUtils.setOnClickListener(guestButton, v -> dispatchGuestClick(v));

        leaderboardButton = findViewById(R.id.leaderboardBtn);
        ViewUtils.setOnClickListener(leaderboardButton, v -> dispatchLeaderboardClick(v));

        vipButton = findViewById(R.id.vipBtn);
        ViewUtils.setOnClickListener(vipButton, v -> dispatchVipClick(v));

        itemsButton = findViewById(R.id.itemsBtn);
        ViewUtils.setOnClickListener(itemsButton, v -> dispatchItemsClick(v));

        challengesButton = findViewById(R.id.challengesBtn);
        ViewUtils.setOnClickListener(challengesButton, v -> dispatchChallengesClick(v));
    }

    /**
     * Compares by reference with Boolean.TRUE, which works because autoboxing the boolean in the
     * setters yields the cached Boolean.TRUE or Boolean.FALSE. A key that was never set returns
     * null, so an untouched item counts as disabled.
     */
    public boolean isItemEnabled(@NonNull String s) {
        return menuItemStates.get(s) == Boolean.TRUE;
    }

    private void dispatchLevelClick(View v) {
        if (listener != null) {
            listener.levelBtnClicked();
        }
    }

    private void dispatchShareClick(View v) {
        if (listener != null) {
            listener.shareBtnClicked();
        }
    }

    private void dispatchGuestClick(View v) {
        if (listener != null) {
            listener.guestBtnClicked();
        }
    }

    private void dispatchLeaderboardClick(View v) {
        if (listener != null) {
            listener.leaderboardBtnClicked();
        }
    }

    private void dispatchVipClick(View v) {
        if (listener != null) {
            listener.onVipBtnClicked();
        }
    }

    private void dispatchItemsClick(View v) {
        if (listener != null) {
            listener.onItemsBtnClicked();
        }
    }

    private void dispatchChallengesClick(View v) {
        if (listener != null) {
            listener.onChallengesBtnClicked();
        }
    }

    /**
     * GONE rather than INVISIBLE, so a hidden item takes no space in the menu.
     */
    public final void applyVisibility(@NonNull View view, boolean visible) {
        view.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setLeaderboardVisible(boolean visible) {
        menuItemStates.put("leaderboard", visible);
        applyVisibility(leaderboardButton, visible);
    }

    public void setVipVisible(boolean visible) {
        menuItemStates.put("vip", visible);
        applyVisibility(vipButton, visible);
    }

    public void setGuestVisible(boolean visible) {
        menuItemStates.put("guest", visible);
        applyVisibility(guestButton, visible);
    }

    public void setChallengesVisible(boolean visible) {
        menuItemStates.put("challenges", visible);
        applyVisibility(challengesButton, visible);
    }

    public void setLevelVisible(boolean visible) {
        menuItemStates.put("level", visible);
        applyVisibility(levelButton, visible);
    }

    public void setItemsVisible(boolean visible) {
        menuItemStates.put("items", visible);
        applyVisibility(itemsButton, visible);
    }

    public void setShareVisible(boolean visible) {
        menuItemStates.put("share", visible);
        applyVisibility(shareButton, visible);
    }

    /**
     * Refreshes visibility of guestButton without changing menuItemStates.
     */
    public void refreshGuestVisibility(boolean isPKSessionPresent) {
        // The guest button shows only if setGuestVisible enabled it and no PK session is present.
        // For example, if it is enabled and a session is present it is hidden; a later call with
        // false shows it again, because the recorded flag was never changed.
        applyVisibility(guestButton, isItemEnabled("guest") && !isPKSessionPresent);
    }

    /**
     * Adds the view to this layout and sets its visibility.
     */
    public final void addMenuItem(View view, Boolean appearanceState) {
        addView(view);
        applyVisibility(view, appearanceState);
    }

    public void setMenuItemOrder(@NonNull List<String> menuItemOrder) {
        // Removes every current child of this view before the listed buttons are added back in
        // list order.
        removeAllViews();
        for (String menuItem: menuItemOrder) {
            // Names outside the seven keys match no case and are skipped, and a button left out of
            // the list is not added back. Example: ["share", "vip"] after only setVipVisible(true)
            // adds share as GONE, because it was never set, and then vip as VISIBLE.
            switch (menuItem) {
                case "leaderboard" : addMenuItem(leaderboardButton, isItemEnabled(menuItem)); break;
                case "vip": addMenuItem(vipButton, isItemEnabled(menuItem)); break;
                case "level": addMenuItem(levelButton, isItemEnabled(menuItem)); break;
                case "items": addMenuItem(itemsButton, isItemEnabled(menuItem)); break;
                case "guest": addMenuItem(guestButton, isItemEnabled(menuItem)); break;
                case "challenges": addMenuItem(challengesButton, isItemEnabled(menuItem)); break;
                case "share": addMenuItem(shareButton, isItemEnabled(menuItem)); break;
            }
        }
    }

    public void setGuestBroadcastIconState(@NonNull GuestBroadcastState guestBroadcastState) {
        // The four slots (left, top, right, bottom) can be null and are skipped. Each drawable
        // present gets the state's ordinal as its level, so a level-aware drawable picks its image
        // by enum position, and reordering the enum constants changes the icon shown.
        for (Drawable drawable : guestButton.getCompoundDrawables()) {
            if (drawable != null) {
                drawable.setLevel(guestBroadcastState.ordinal());
            }
        }
    }

    public void setLayoutWidth(int width) {
        layoutWidth = width;
    }

    public void setListener(@Nullable ViewerOverflowMenuInterface viewerOverflowMenuInterface) {
        this.listener = viewerOverflowMenuInterface;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Runs after the normal layout, so each child already has its width. Each item's left
        // margin becomes layoutWidth minus its width, which right-aligns it. For example,
        // layoutWidth 300 and an item 120px wide give a left margin of 180. The top margin comes
        // from a dimension resource, and setting the params requests another layout.
        if (layoutWidth > 0) {
            int offsetX;
            for (int i = 0; i < menuContainer.getChildCount(); i++) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) menuContainer.getChildAt(i).getLayoutParams();

                offsetX = layoutWidth - menuContainer.getChildAt(i).getWidth();
                int offsetY = getResources().getDimensionPixelSize(R.dimen.sns_overflow_menu_item_bottom_margin);
                params.setMargins(offsetX, offsetY, 0, 0);
                menuContainer.getChildAt(i).setLayoutParams(params);
            }
        }
    }

    /**
     * One callback per button; a click on a button calls its matching method when a listener is
     * set.
     */
    public interface ViewerOverflowMenuInterface {

        void shareBtnClicked();

        void levelBtnClicked();

        void guestBtnClicked();

        void leaderboardBtnClicked();

        void onVipBtnClicked();

        void onItemsBtnClicked();

        void onChallengesBtnClicked();

    }

}
