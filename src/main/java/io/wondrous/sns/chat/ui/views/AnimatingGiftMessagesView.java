/*
 * Shows incoming gift messages in two reusable slots that slide in at the bottom, move up to the
 * top, then fade out, while extra messages wait in a queue. addMessage and addPrioritizedMessage
 * first try to merge a repeat gift into an active slot or into the last queued entry, which raises
 * its multiplier. Otherwise they fill an empty slot or queue the message, with pinned messages
 * kept ahead of unpinned ones. Each slot moves through the SlotState values, and animation end
 * actions call dismissSlot, showSlot and rotateSlots, which check the other slot's state and pull
 * from the queue. A hide timer per slot, restarted on every multiplier bump, ends each display.
 */
package io.wondrous.sns.chat.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aa.swipe.R;
import com.meetme.util.android.ConfigValues;

import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.data.model.levels.Level;
import io.wondrous.sns.data.model.levels.LevelGiftPillCategory;
import io.wondrous.sns.data.model.levels.LevelGroup;
import io.wondrous.sns.gifts.GiftAwardTextFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import components.ComponentLocator;

import app.ui.res.ViewUtils;

import util.StringUtils;

import androidx.core.content.ContextCompat;

public class AnimatingGiftMessagesView extends RelativeLayout {

    /**
     * Injected through ComponentLocator in the constructor; in layout-editor previews injection is
     * skipped, so this stays null there.
     */
    @Inject
    SnsImageLoader imageLoader;

    /**
     * 0 makes slots enter from the left, using a negative start offset, and selects the left mini
     * layout; any other value makes them enter from the right.
     */
    private int direction;

    /**
     * The round placeholder also stays visible when loadImage throws IllegalArgumentException,
     * because populate swallows that exception and carries on.
     */
    private SnsImageLoader.ImageOptions avatarOptions = SnsImageLoader.ImageOptions.CIRCLE_CROSS_FADE.toBuilder()
            .placeholderRes(R.drawable.sns_empty_avatar_round)
            .build();

    private SnsImageLoader.ImageOptions loadingOptions = SnsImageLoader.ImageOptions.builder()
            .placeholderRes(R.drawable.sns_ic_gift_loading)
            .build();

    /**
     * Receives the sender id of the message in a tapped slot; while null, taps are ignored.
     */
    @Nullable
    private onGiftMessageClickedListener listener;

    public AnimatingGiftMessagesView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Messages waiting for a free slot. Pinned entries form a prefix ahead of unpinned ones, and
     * dismissSlot, showSlot and rotateSlots always take the head with remove(0).
     */
    ArrayList<GiftMessage> pendingMessages = new ArrayList<>();
    /**
     * Exactly two slots; getOtherSlot depends on indices 0 and 1, so every transition reasons
     * about this pair.
     */
    GiftMessageSlot[] slots = new GiftMessageSlot[2];
    /**
     * How long a shown slot waits before fading. The constructor overwrites it with the
     * ANIMATING_GIFT_MESSAGE_DURATION config value, which falls back to 2000 ms.
     */
    private long displayDurationMs = 2000;

    public AnimatingGiftMessagesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AnimatingGiftMessagesView, defStyleAttr, 0);
        int type = typedArray.getInt(R.styleable.AnimatingGiftMessagesView_type, 0);
        direction = typedArray.getInt(R.styleable.AnimatingGiftMessagesView_direction, 0);
        // Recycled as soon as both attributes are read, because TypedArray instances are pooled
        // and must not be used afterwards.
        typedArray.recycle();

        if (!isInEditMode()) {
            ComponentLocator.get(context).inject(this);
        }
        setGravity(Gravity.BOTTOM);
        LayoutInflater inflater = LayoutInflater.from(context);
        final int layout;

        // type 0 selects the viewer layout, 1 the mini layout on the side given by direction, and
        // 2 the streamer layout; any other attribute value fails during inflation with
        // IllegalStateException.
        switch (type) {
            case 0:
                layout = R.layout.sns_streak_gift_message_viewer;
                break;
            case 1:
                layout = direction == 0
                        ? R.layout.sns_streak_gift_message_mini_left
                        : R.layout.sns_streak_gift_message_mini_right;
                break;
            case 2:
                layout = R.layout.sns_streak_gift_message_streamer;
                break;
            default:
                throw new IllegalStateException();
        }

        // Both slots inflate the same layout with attachToRoot false and are then added
        // explicitly, so each slot's own root is the ViewGroup held by GiftMessageSlot.
        for (int i = 0; i < 2; i++) {
            ViewGroup slot = (ViewGroup) inflater.inflate(layout, this, false);
            addView(slot);
            GiftMessageSlot gms = new GiftMessageSlot(i, slot);
            // reset hides the container. Skipping it in edit mode leaves the inflated slots
            // visible in the preview; the state is already OFFSCREEN_EMPTY by default.
            if (!isInEditMode()) {
                gms.reset();
            }
            slots[i] = gms;
            // The click reports the sender of whatever message the slot last held, even while that
            // message is fading out.
            ViewUtils.setClickListener(gms.container, v ->
            {
                if (listener != null) {
                    listener.onGiftMessageClicked(gms.message.senderId);
                }
            });
        }
        // tall enough for both message slots
        setMinimumHeight(slots[0].container.getLayoutParams().height * 2);

        displayDurationMs = ConfigValues.getLong(getContext(), "ANIMATING_GIFT_MESSAGE_DURATION", 2000L);
    }

    /**
     * Empties the queue and resets both slots, which cancels their hide timers and running
     * animations. Cancelled animations skip their end actions, so no slot is refilled until the
     * next add call.
     */
    public void clearAll() {
        pendingMessages.clear();
        for (GiftMessageSlot slot : slots) {
            slot.reset();
        }
    }

    /**
     * Checks slots in index order and returns the first match, or null if neither slot is in that
     * state.
     */
    @Nullable
    private GiftMessageSlot findSlotInState(SlotState state) {
        for (GiftMessageSlot slot : slots) {
            if (slot.isInState(state)) {
                return slot;
            }
        }
        return null;
    }

    /**
     * Shorthand with award amount 0, which hides the award label, and only the DEFAULT pill
     * category, so a viewer with a level gets the default gradient, not the exclusive one.
     */
    public int addMessage(
            String viewerName,
            String viewerId,
            String viewerAvatarUrl,
            String message,
            String giftThumbnailUrl,
            boolean pinned,
            @NonNull String giftId,
            @Nullable Level viewerLevel,
            Set<String> exclusiveTags
    ) {
        return addPrioritizedMessage(
                viewerName,
                viewerId,
                viewerAvatarUrl,
                message,
                giftThumbnailUrl,
                pinned,
                giftId,
                viewerLevel,
                exclusiveTags,
                0,
                Collections.singletonList(LevelGiftPillCategory.DEFAULT.getCategory()));
    }

    /**
     * Returns the merged count when the gift joins an active slot or the last queued message,
     * otherwise 0. Example: if the same sender sends the same gift three times while the first is
     * shown, the calls return 0, 2 and 3.
     */
    public int addPrioritizedMessage(
            @Nullable String viewerName,
            String viewerId,
            String viewerAvatarUrl,
            String message,
            String giftThumbnailUrl,
            boolean pinned,
            @NonNull String giftId,
            @Nullable Level viewerLevel,
            Set<String> exclusiveTags,
            int amount,
            List<String> pillCategories)
    {
        GiftMessage newMessage = new GiftMessage(
                viewerName,
                viewerId,
                viewerAvatarUrl,
                message,
                giftThumbnailUrl,
                pinned,
                giftId,
                viewerLevel,
                exclusiveTags,
                amount,
                pillCategories);
        // A visible slot is checked for a merge first, so a repeat gift bumps the on-screen
        // multiplier instead of queuing. A slot holding a pinned message never merges, because
        // isMergeableWith tests the receiver's pinned flag.
        GiftMessageSlot existingSlot = null;
        for (GiftMessageSlot slot : slots) {
            if (slot.canMerge(newMessage)) {
                existingSlot = slot;
                break;
            }
        }

        if (existingSlot != null) {
            existingSlot.incrementCount();
            return existingSlot.getCount();
        }

        // Once anything is queued, new messages go through the queue even if a slot is empty,
        // which keeps arrival order.
        if (!pendingMessages.isEmpty()) {
            if (pinned) {
                // place the pinned message after the last pinned message, or at position 0
                int pinnedIndex = 0;
                // Example: with the queue [P1, P2, U1], pinnedIndex stops at 2, giving [P1, P2,
                // Pnew, U1].
                while (pinnedIndex < pendingMessages.size() && pendingMessages.get(pinnedIndex).pinned) {
                    pinnedIndex++;
                }
                pendingMessages.add(pinnedIndex, newMessage);
            } else {
                // Only the tail is checked. With the queue [A-rose, B-rose], another A-rose is
                // appended rather than merged.
                GiftMessage previous = pendingMessages.get(pendingMessages.size() - 1);
                if (previous.isMergeableWith(newMessage)) {
                    previous.increment();
                    return previous.getCount();
                } else {
                    pendingMessages.add(newMessage);
                }
            }
        } else {
            // With an empty queue, a free slot takes the message at once; if neither slot is
            // empty, it waits in the queue.
            if (findSlotInState(SlotState.OFFSCREEN_EMPTY) == null) {
                pendingMessages.add(newMessage);
            } else {
                GiftMessageSlot slot = findSlotInState(SlotState.OFFSCREEN_EMPTY);
                GiftMessageSlot otherSlot = getOtherSlot(slot);
                slot.populate(newMessage);
                // If the other slot is at TOP or also empty, the bottom position is free, so this
                // slot slides in now. Otherwise the other slot is asked to move up, and the end of
                // that slide-out calls showSlot, which slides this populated slot in.
                if (otherSlot.isInState(SlotState.TOP) || otherSlot.isInState(SlotState.OFFSCREEN_EMPTY)) {
                    slot.slideIn();
                } else {
                    otherSlot.slideOut();
                }
            }
        }
        return 0;
    }

    /**
     * Assumes slotIndex is 0 or 1; any other index maps to slot 0.
     */
    GiftMessageSlot getOtherSlot(@NonNull GiftMessageSlot slot) {
        if (slot.slotIndex == 0) {
            return slots[1];
        } else {
            return slots[0];
        }
    }

    // runs after a slot has slid in at the bottom
    void dismissSlot(GiftMessageSlot slot) {
        // If the other slot already waits offscreen, this one moves up to make room; if the other
        // is empty and a message is queued, it is filled first. In every other case this slot
        // stays at BOTTOM until its hide timer fires.
        GiftMessageSlot otherSlot = getOtherSlot(slot);
        if (otherSlot.isInState(SlotState.OFFSCREEN_POPULATED)) {
            slot.slideOut();
        } else if (otherSlot.isInState(SlotState.OFFSCREEN_EMPTY) && !pendingMessages.isEmpty()) {
            otherSlot.populate(pendingMessages.remove(0));
            slot.slideOut();
        }
    }

    // runs after a slot has moved up to the top
    void showSlot(GiftMessageSlot slot) {
        // With this slot now at TOP the bottom position is free, so a waiting or queued message
        // slides in beneath it.
        GiftMessageSlot otherSlot = getOtherSlot(slot);
        if (otherSlot.isInState(SlotState.OFFSCREEN_POPULATED)) {
            otherSlot.slideIn();
        } else if (otherSlot.isInState(SlotState.OFFSCREEN_EMPTY) && !pendingMessages.isEmpty()) {
            otherSlot.populate(pendingMessages.remove(0));
            otherSlot.slideIn();
        }
    }

    // runs after a slot has faded out and been reset
    void rotateSlots(GiftMessageSlot slot) {
        GiftMessageSlot otherSlot = getOtherSlot(slot);
        // The other slot was waiting offscreen, so it slides in, and the freed slot preloads the
        // next queued message so it can follow.
        if (otherSlot.isInState(SlotState.OFFSCREEN_POPULATED)) {
            otherSlot.slideIn();
            if (!pendingMessages.isEmpty()) {
                slot.populate(pendingMessages.remove(0));
            }
        } else if (otherSlot.isInState(SlotState.OFFSCREEN_EMPTY) && !pendingMessages.isEmpty()) {
            otherSlot.populate(pendingMessages.remove(0));
            otherSlot.slideIn();
        } else if (otherSlot.isInState(SlotState.BOTTOM) && !pendingMessages.isEmpty()) {
            slot.populate(pendingMessages.remove(0));
            otherSlot.slideOut();
        } else if (otherSlot.isInState(SlotState.TOP) && !pendingMessages.isEmpty()) {
            slot.populate(pendingMessages.remove(0));
            slot.slideIn();
        }
    }

    public void setListener(@Nullable onGiftMessageClickedListener listener) {
        this.listener = listener;
    }

    public interface onGiftMessageClickedListener {

        void onGiftMessageClicked(String viewerId);
    }

    /**
     * Normal cycle: OFFSCREEN_EMPTY, then populate to OFFSCREEN_POPULATED, slideIn to BOTTOM,
     * slide-out end to TOP. The hide fade resets the slot to OFFSCREEN_EMPTY from either BOTTOM or
     * TOP.
     */
    public enum SlotState {
        BOTTOM,
        TOP,
        OFFSCREEN_POPULATED,
        OFFSCREEN_EMPTY
    }

    /**
     * One queued or displayed gift. Its count starts at 1 and each merge of a repeat gift raises
     * it.
     */
    private static class GiftMessage {

        private String name;
        private String avatarUrl;
        private String messageText;
        private String giftIconUrl;
        @Nullable
        private Level level;
        private boolean pinned;
        private String senderId;
        @NonNull
        private String giftId;
        private int count = 1;
        Set<String> exclusiveTags;

        /**
         * Per-gift award; the shown total is this multiplied by count.
         */
        private int awardAmount;
        private List<String> pillCategories;

        public GiftMessage(
                @Nullable String name,
                String senderId,
                String avatarUrl,
                String messageText,
                String giftIconUrl,
                boolean pinned,
                @NonNull String giftId,
                @Nullable Level viewerLevel,
                Set<String> exclusiveTags,
                int awardAmount,
                List<String> pillCategories
        ) {
            this.name = name;
            this.senderId = senderId;
            this.avatarUrl = avatarUrl;
            this.messageText = messageText;
            this.giftIconUrl = giftIconUrl;
            this.pinned = pinned;
            this.giftId = giftId;
            this.level = viewerLevel;
            this.exclusiveTags = exclusiveTags;
            this.awardAmount = awardAmount;
            this.pillCategories = pillCategories;
        }

        /**
         * The receiver must be unpinned, and sender and gift ids must match; the argument's pinned
         * flag is not tested. senderId must be non-null on the receiver.
         */
        public boolean isMergeableWith(@NonNull GiftMessage newMessage) {
            return !pinned && senderId.equals(newMessage.senderId)
                    && giftId.equals(newMessage.giftId);
        }

        public int getCount() {
            return count;

        }
        public void increment() {
            count++;
        }
    }

    /**
     * Inner class so it can use imageLoader, direction, the outer transition methods and the outer
     * view's postDelayed and removeCallbacks.
     */
    class GiftMessageSlot {

        private final int slotIndex;
        private final ViewGroup container;
        /**
         * Views missing from a given layout come back null and are skipped. multiplierLabel and
         * giftView are used without checks, so every slot layout needs them.
         */
        @Nullable private final TextView nameLabel;
        private final TextView multiplierLabel;
        @Nullable private final TextView messageLabel;
        @Nullable private final ImageView avatarView;
        private final ImageView giftView;
        @Nullable private final TextView viewerLevelLabel;
        @Nullable private final RelativeLayout gradientView;
        @Nullable private final TextView awardLabel;
        /**
         * Count at which the multiplier reaches its final colour and size.
         */
        private final int multiplierStep = 50;
        /**
         * RGB components; the multiplier colour moves from startColors to endColors as the count
         * rises.
         */
        private final int[] startColors = new int[]{255, 255, 0};
        private final int[] endColors = new int[]{255, 0, 204};
        /**
         * Sizes in sp, applied with COMPLEX_UNIT_SP.
         */
        private final float startTextSize = 26;
        private final float endTextSize = 36;
        /**
         * 179 of 255, about 70% opacity, used only for the exclusive gradient.
         */
        private final int exclusiveAlpha = 179;

        private GiftMessage message;
        /**
         * True from populate until the hide fade starts or reset runs; it gates merging,
         * incrementCount and slideOut.
         */
        private boolean active = false;
        /**
         * The pending fade for this slot. scheduleHide removes the old one before posting a new
         * one, so at most one fade is pending per slot.
         */
        private Runnable hideRunnable;

        public SlotState state = SlotState.OFFSCREEN_EMPTY;

        /**
         * Created per slot with the outer view's context.
         */
        GiftAwardTextFormatter awardFormatter = new GiftAwardTextFormatter(getContext());

        public GiftMessageSlot(int slotIndex, ViewGroup slot) {
            this.slotIndex = slotIndex;
            this.container = slot;
            this.nameLabel = slot.findViewById(R.id.lbl_name);
            this.multiplierLabel = slot.findViewById(R.id.lbl_multiplier);
            this.messageLabel = slot.findViewById(R.id.lbl_message);
            this.awardLabel = slot.findViewById(R.id.lbl_award);
            this.avatarView = slot.findViewById(R.id.img_avatar);
            this.giftView = slot.findViewById(R.id.img_gift);
            this.viewerLevelLabel = slot.findViewById(R.id.lbl_viewer_level);
            this.gradientView = slot.findViewById(R.id.rl_gradient_view);
        }

        /**
         * Fills images and text while the slot is offscreen, then marks it OFFSCREEN_POPULATED and
         * active. It does no animation; callers slide the slot in.
         */
        void populate(GiftMessage message) {
            this.message = message;
            try {
                if (avatarView != null) {
                    imageLoader.loadImage(message.avatarUrl, avatarView, avatarOptions);
                }
                imageLoader.loadImage(message.giftIconUrl, giftView, loadingOptions);
            } catch (IllegalArgumentException ignore) {
                // image loading failed: keep the placeholders and populate the rest of the slot
            }
            if (nameLabel != null) {
                nameLabel.setText(message.name);
            }
            if (messageLabel != null) {
                messageLabel.setText(getMessageText(message.messageText));
            }

            updateAward();
            // Level styling needs both the level label and the avatar. Layouts without either skip
            // the tint and gradient, and the avatar background must be a GradientDrawable for the
            // cast to succeed.
            if (viewerLevelLabel != null && avatarView != null) {
                Level viewerLevel = message.level;
                if (viewerLevel != null) {
                    LevelGroup viewerLevelGroup = viewerLevel.getGroup();
                    GradientDrawable drawable = (GradientDrawable) avatarView.getBackground();
                    drawable.setColor(viewerLevelGroup.getTintColor());
                    // ALL uses the exclusive gradient tinted with the level colour; EXCLUSIVE uses
                    // it only when the message has exclusive tags; anything else gets the default
                    // gradient.
                    if (message.pillCategories.contains(LevelGiftPillCategory.ALL.getCategory())) {
                        applyExclusiveGradient(viewerLevelGroup.getTintColor());
                    } else if (message.pillCategories.contains(LevelGiftPillCategory.EXCLUSIVE.getCategory())) {
                        if (!message.exclusiveTags.isEmpty()) {
                            applyExclusiveGradient(viewerLevelGroup.getTintColor());
                        } else {
                            applyGradient();
                        }
                    } else {
                        applyGradient();
                    }

                    // getDisplayInChat decides whether the short-name pill is shown beside the
                    // avatar.
                    if (viewerLevel.getDisplayInChat()) {
                        GradientDrawable levelBackground = (GradientDrawable) viewerLevelLabel.getBackground();
                        levelBackground.setColor(viewerLevelGroup.getTintColor());
                        viewerLevelLabel.setText(viewerLevel.getShortName());
                        viewerLevelLabel.setVisibility(VISIBLE);
                    } else {
                        viewerLevelLabel.setVisibility(GONE);
                    }
                } else {
                    // Without a level, the avatar ring becomes transparent, the default gradient
                    // is used and the label is hidden, so a reused slot keeps no styling from its
                    // previous message.
                    GradientDrawable drawable = (GradientDrawable) avatarView.getBackground();
                    drawable.setColor(Color.TRANSPARENT);
                    applyGradient();
                    viewerLevelLabel.setVisibility(GONE);
                }
            }
            // Set only after the views are filled, so transition checks for OFFSCREEN_POPULATED
            // see a ready slot.
            state = SlotState.OFFSCREEN_POPULATED;
            active = true;
        }

        private void applyGradient() {
            // mutate gives this view its own drawable state, so setColors and setAlpha do not leak
            // to other views sharing the background resource. The alpha of 255 undoes an exclusive
            // 179 left by an earlier message.
            final GradientDrawable drawable = (GradientDrawable) gradientView.getBackground().mutate();
            drawable.setColors(new int[] {
                    ContextCompat.getColor(getContext(), R.color.sns_gift_message_gradient_start),
                    ContextCompat.getColor(getContext(), R.color.sns_gift_message_gradient_end)
            });
            drawable.setAlpha(255);
        }

        private void applyExclusiveGradient(int gradientStartColor) {
            final GradientDrawable drawable = (GradientDrawable) gradientView.getBackground().mutate();
            drawable.setColors(new int[] {
                    gradientStartColor,
                    ContextCompat.getColor(getContext(), R.color.sns_gift_message_gradient_exclusive_end)
            });
            drawable.setAlpha(exclusiveAlpha);
        }

        private boolean isInState(SlotState state) {
            return this.state == state;
        }

        /**
         * After displayDurationMs the slot stops accepting merges, fades to transparent, resets,
         * and then rotateSlots decides what fills the pair next. slideIn and every multiplier
         * update call this, so repeat gifts extend the display.
         */
        void scheduleHide() {
            AnimatingGiftMessagesView.this.removeCallbacks(hideRunnable);
            hideRunnable = new Runnable() {
                @Override
                public void run() {
                    active = false;
                    container.animate()
                            .alpha(0)
                            .withEndAction(new Runnable() {
                                @Override
                                public void run() {
                                    reset();
                                    rotateSlots(GiftMessageSlot.this);
                                }
                            })
                            .start();
                }
            };
            AnimatingGiftMessagesView.this.postDelayed(hideRunnable, displayDurationMs);
        }

        void slideIn() {
            // State becomes BOTTOM before the animation runs, so other transitions see the slot as
            // occupying the bottom at once.
            state = SlotState.BOTTOM;
            // The slot starts one full width off to the side. Example: width 400 with direction 0
            // gives translationX -400, which animates to 0.
            final int startX = container.getWidth() * (direction == 0 ? -1 : 1);
            container.setVisibility(VISIBLE);
            container.setTranslationX(startX);
            container.animate()
                    .translationX(0)
                    .withEndAction(this::onSlideInEnd)
                    .start();
            // Shows any count gathered while the slot waited offscreen.
            updateMultiplier();
            scheduleHide();
        }

        void slideOut() {
            // Only an active slot at BOTTOM moves; otherwise this is a no-op, so onSlideOutEnd and
            // showSlot do not run.
            if (SlotState.BOTTOM != state || !active) {
                return;
            }
            // Moves up by its own height; the state becomes TOP only when the animation ends.
            container
                    .animate()
                    .translationY(-container.getHeight())
                    .withEndAction(this::onSlideOutEnd)
                    .start();
        }

        private void onSlideInEnd() {
            dismissSlot(this);
        }

        private void onSlideOutEnd() {
            state = SlotState.TOP;
            showSlot(this);
        }

        boolean canMerge(GiftMessage newMessage) {
            // Fading or reset slots are inactive, so repeat gifts go to the queue instead.
            return active && message.isMergeableWith(newMessage);
        }

        void incrementCount() {
            if (!active) {
                return;
            }
            message.increment();
            // An offscreen populated slot counts silently; slideIn shows the total later.
            if (isInState(SlotState.BOTTOM) || isInState(SlotState.TOP)) {
                updateMultiplier();
            }
        }

        public int getCount() {
            return message.getCount();
        }

        private void updateMultiplier() {
            // A count of 1 shows no multiplier.
            if (message.getCount() > 1) {
                multiplierLabel.setText("x" + message.getCount() + " ");
                updateMultiplierStyle(message.getCount());
                multiplierLabel.setVisibility(VISIBLE);
                // The pivot is centred so the pop-in grows from the middle, with
                // OvershootInterpolator briefly scaling past 1.
                multiplierLabel.setPivotX(multiplierLabel.getWidth() / 2);
                multiplierLabel.setPivotY(multiplierLabel.getHeight() / 2);
                multiplierLabel.setScaleX(0);
                multiplierLabel.setScaleY(0);
                multiplierLabel.animate()
                        .scaleX(1)
                        .scaleY(1)
                        .setDuration(300L)
                        .setInterpolator(new OvershootInterpolator())
                        .start();
                // Restarts the hide timer and refreshes the award total for the new count.
                scheduleHide();
                updateAward();
            }
        }

        private void updateAward() {
            if (awardLabel == null) {
                return;
            }
            if (message.awardAmount <= 0) {
                awardLabel.setVisibility(GONE);
                return;
            }

            // Example: an award of 25 with count 4 shows 100.
            int totalAward = message.awardAmount * message.getCount();
            awardLabel.setVisibility(VISIBLE);
            awardLabel.setText(awardFormatter.formatAward(totalAward));
        }

        public void updateMultiplierStyle(int number) {
            // Example: count 25 gives ratio 0.5, colour (255, 127, 102) after int truncation, and
            // text size 31 sp.
            float ratio = number / (float) multiplierStep;
            int colorResult[] = new int[]{0, 0, 0};
            float textSize;

            // Clamped at ratio 1 so larger counts keep the end style; without it, count 100 would
            // give a green component of -255.
            if (ratio >= 1) {
                colorResult = endColors;
                textSize = endTextSize;
            } else {
                for (int i = 0; i < colorResult.length; i++) {
                    colorResult[i] = (int) (startColors[i] + (endColors[i] - startColors[i]) * ratio);
                }
                textSize = ((ratio * (endTextSize - startTextSize)) + startTextSize);
            }

            multiplierLabel.setTextColor(Color.rgb(colorResult[0], colorResult[1], colorResult[2]));
            multiplierLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }

        private CharSequence getMessageText(String message) {
            // Empty text falls back to the unnamed string; otherwise the text fills the formatted
            // message string.
            if (!StringUtils.isEmpty(message)) {
                return getResources().getString(R.string.sns_broadcast_gift_animating_message, message);
            } else {
                return getResources().getString(R.string.sns_broadcast_gift_animating_message_unnamed);
            }
        }

        /**
         * Cancels the timer and animations, restores alpha and vertical offset, hides the slot and
         * the multiplier, and marks it OFFSCREEN_EMPTY and inactive. The horizontal offset is left
         * alone because slideIn sets it each time, and the message reference is kept.
         */
        void reset() {
            removeCallbacks(hideRunnable);
            container.animate().cancel();
            container.clearAnimation();
            container.setAlpha(1);
            container.setVisibility(INVISIBLE);
            container.setTranslationY(0);
            state = SlotState.OFFSCREEN_EMPTY;
            multiplierLabel.setVisibility(INVISIBLE);
            active = false;
        }
    }
}
