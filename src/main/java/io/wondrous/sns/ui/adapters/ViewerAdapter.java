/*
 * Lists broadcast viewers from a paged TopGiftersPage: viewer rows first, then the page's other
 * items, and an optional mod bot row last. Viewer rows can be selected, matched by user object id,
 * and the current user is never added to the selection. A Filter decides whether the join control
 * appears and which icon it uses. Binding runs through ViewerRowBinder, which builds holders from
 * a ViewerConfig of layout and view ids. Rows whose user details are not loaded stay hidden until
 * a background fetch finishes and the row is rebound.
 */
package io.wondrous.sns.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources.DrawableIds;
import com.aa.swipe.R;

import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.data.model.ParseCollection;
import io.wondrous.sns.data.model.SnsUserDetails;
import io.wondrous.sns.data.model.SnsVideoViewer;
import io.wondrous.sns.data.model.TopGiftersPage;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

public class ViewerAdapter extends BaseViewerAdapter<SnsVideoViewer, ViewerViewHolder> {

    /**
     * NONE and SELECTION carry 0 rather than a drawable id, and FOLLOWING carries the follow
     * toggle drawable. The id is passed to every bind, and any filter other than NONE shows the
     * join control on viewer rows.
     */
    public enum Filter {
        NONE(0),
        SELECTION(0),
        FOLLOWING(DrawableIds.sns_list_follow_toggle);

        @DrawableRes
        public final int drawableId;

        Filter(int drawableId) {
            this.drawableId = drawableId;
        }
    }

    /**
     * Layout and view ids for one row. Every id defaults to -1 until the constructor sets it, and
     * defaultConfig supplies the standard viewer item layout.
     */
    public static class ViewerConfig {
        @LayoutRes
        public int layoutRes = -1;
        @IdRes
        public int nameId = -1;
        @IdRes
        public int infoId = -1;
        @IdRes
        public int photoId = -1;
        @IdRes
        public int trophyId = -1;
        @IdRes
        public int diamondCountId = -1;
        @IdRes
        public int joinButtonId = -1;
        @IdRes
        public int topStreamerBadgeId = -1;
        @IdRes
        public int checkboxId = -1;
        @IdRes
        public int topGifterBadgeId = -1;
        @IdRes
        public int openChatButtonId = -1;
        @IdRes
        public int rankId = -1;

        public ViewerConfig(@LayoutRes int layoutRes, @IdRes int nameId, @IdRes int infoId, @IdRes int photoId, @IdRes int trophyId,
                             @IdRes int diamondCountId, @IdRes int joinButtonId, @IdRes int topStreamerBadgeId,
                             @IdRes int checkboxId, @IdRes int topGifterBadgeId, @IdRes int openChatButtonId,
                             @IdRes int rankId) {
            this.layoutRes = layoutRes;
            this.nameId = nameId;
            this.infoId = infoId;
            this.photoId = photoId;
            this.trophyId = trophyId;
            this.diamondCountId = diamondCountId;
            this.joinButtonId = joinButtonId;
            this.topStreamerBadgeId = topStreamerBadgeId;
            this.checkboxId = checkboxId;
            this.topGifterBadgeId = topGifterBadgeId;
            this.openChatButtonId = openChatButtonId;
            this.rankId = rankId;
        }

        public static ViewerConfig defaultConfig() {
            return new ViewerConfig(
                R.layout.sns_video_viewer_item,
                R.id.sns_viewer_name,
                    R.id.sns_viewer_info,
                    R.id.sns_viewer_profilePhoto,
                    R.id.sns_viewer_trophyIcon,
                    R.id.sns_viewer_diamondCount,
                    R.id.sns_viewer_join_broadcast_btn,
                    R.id.sns_viewer_top_streamer_badge,
                    R.id.sns_viewer_checkbox,
                    R.id.sns_viewer_top_gifter_badge,
                    R.id.sns_viewer_open_chat_btn,
                    R.id.sns_viewer_rankIcon);
        }
    }

    @NonNull
    public ViewerConfig viewerConfig;

    public final ViewerRowBinder delegate;

    public boolean enabled = true;

    public Filter filter = Filter.NONE;

    @Nullable
    public final String currentUserId;

    /**
     * Selected users. isSelected checks membership by user object id rather than by the set's own
     * lookup, and setSelected keeps the current user out.
     */
    public Set<SnsUserDetails> selectedViewers = new HashSet<>();

    @NonNull
    public final String modBotName;

    /**
     * When true, one extra row for the mod bot is appended after all page items.
     */
    public boolean showModBot = false;

    public ViewerAdapter(@Nullable TopGiftersPage page, @NonNull IBroadcastViewersCallback callback,
                         SnsImageLoader imageLoader, @Nullable String currentUserId, @NonNull String modBotName) {
        this(page, callback, ViewerConfig.defaultConfig(), imageLoader, currentUserId, modBotName);
    }

    public ViewerAdapter(@NonNull TopGiftersPage page, @NonNull IAdapterCallback callback,
                         @NonNull ViewerConfig viewerConfig, SnsImageLoader imageLoader,
                         @Nullable String currentUserId, @NonNull String modBotName) {
        super(page, callback);

        this.viewerConfig = viewerConfig;
        delegate = new ViewerRowBinder(imageLoader, (IBroadcastViewersCallback) getCallback());
        this.currentUserId = currentUserId;
        this.modBotName = modBotName;

        // The page's viewers are inserted at the start of its item list, so positions below
        // getViewerCount() are viewers; e.g. 3 viewers and 10 other items give 13 rows, with
        // viewers at 0 to 2.
        final List<SnsVideoViewer> collection = getItems().getItemList();
        final List<SnsVideoViewer> toppedUpViewers = getViewers();
        if (!toppedUpViewers.isEmpty()) {
            collection.addAll(0, toppedUpViewers);
        }
    }

    @Override
    public void onPageLoaded(@NonNull ParseCollection<SnsVideoViewer> page) {
        // Only the first loaded page gets its viewers prepended, matching what the constructor
        // does for the initial page.
        if (page instanceof TopGiftersPage && isFirstPage()) {
            final List<SnsVideoViewer> toppedUpViewers = ((TopGiftersPage) page).getViewers();
            if (!toppedUpViewers.isEmpty()) {
                page.getItemList().addAll(0, toppedUpViewers);
            }
        }
        super.onPageLoaded(page);
    }

    /**
     * True when every viewer is either selected or the current user; an empty viewer list gives
     * true.
     */
    public boolean isAllSelected() {
        for (SnsVideoViewer viewer : getViewers()) {
            if (!isSelected(viewer.getUserDetails()) && !isCurrentUser(viewer.getUserDetails())) {
                return false;
            }
        }
        return true;
    }

    /**
     * A null user is ignored. The first viewer with the same user object id gets the flag, and the
     * search stops there.
     */
    public void updateFollowed(SnsUserDetails user, boolean isFollowed) {
        if (user == null) {
            return;
        }
        for (SnsVideoViewer viewer : getViewers()) {
            if (user.getUser().getObjectId().equals(viewer.getUserDetails().getUser().getObjectId())) {
                viewer.setFollowed(isFollowed);
                return;
            }
        }
    }

    @Override
    @NonNull
    public TopGiftersPage getItems() {
        return (TopGiftersPage) super.getItems();
    }

    @NonNull
    public final List<SnsVideoViewer> getViewers() {
        return getItems().getViewers();
    }

    public int getViewerCount() {
        return getViewers().size();
    }

    public int getSelectedCount() {
        return selectedViewers.size();
    }

    /**
     * Walks the viewers in list order and, for each selected viewer other than the current user,
     * collects the viewer's own object id rather than the user's.
     */
    public List<String> getSelectedIds() {
        final List<String> ids = new ArrayList<>();
        for (SnsVideoViewer viewer : getViewers()) {
            if (isSelected(viewer.getUserDetails()) && !isCurrentUser(viewer.getUserDetails())) {
                ids.add(viewer.getObjectId());
            }
        }
        return ids;
    }

    /**
     * A linear scan comparing user object ids, so a different details instance for the same user
     * still counts as selected.
     */
    public boolean isSelected(SnsUserDetails snsUserDetails) {
        if (selectedViewers.isEmpty() || snsUserDetails == null) {
            return false;
        }
        for (SnsUserDetails user : selectedViewers) {
            if (user.getUser().getObjectId().equals(snsUserDetails.getUser().getObjectId())) {
                return true;
            }
        }
        return false;
    }

    public final boolean isCurrentUser(SnsUserDetails snsUserDetails) {
        if (currentUserId == null || snsUserDetails == null) {
            return false;
        }
        return snsUserDetails.getUser().getObjectId().equals(currentUserId);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewerViewHolder holder, int position) {
        // The mod bot row sits past the page's items, so this returns before getItem is reached.
        // Its texts and photo were already set when the holder was created.
        if (holder instanceof ModBotViewHolder) {
            holder.itemView.setVisibility(View.VISIBLE);
            return;
        }
        SnsVideoViewer snsViewer = getItem(position);
        SnsUserDetails user = snsViewer.getUserDetails();
        // A null user hides the row. Unloaded details hide the row and trigger a fetch; the row is
        // rebound when the fetch succeeds, and errors are dropped.
        if (user == null) {
            holder.itemView.setVisibility(View.GONE);
        } else if (!user.isDataAvailable()) {
            holder.itemView.setVisibility(View.GONE);
            addDisposable(
                user.fetchIfNeeded()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableSingleObserver<SnsUserDetails>() {
                            @Override
                            public void onSuccess(@NonNull SnsUserDetails user) {
                                // The adapter position is read when the fetch finishes, because
                                // the row may have moved in the meantime.
                                notifyItemChanged(holder.getAdapterPosition());
                            }

                            @Override
                            public void onError(@NonNull Throwable error) {
                                // ignored
                            }
                        })
            );
        } else {
            // Only rows below the viewer count get join, trophy and diamonds; e.g. with 2 viewers,
            // position 2 is not a viewer, so it gets no trophy and a diamond count of 0 even
            // though position <= 2.
            final boolean isViewer = position < getViewerCount();
            final boolean showJoin = isViewer
                    && (filter != Filter.NONE)
                    && !isCurrentUser(user);
            final boolean showTrophy = isViewer && (position <= 2);
            final int diamondCount = isViewer ? snsViewer.getTotalDiamonds() : 0;
            delegate.bind(holder, snsViewer.getUserDetails(), enabled,
                showJoin, isSelected(user),
                filter.drawableId,
                showTrophy,
                diamondCount,
                isViewer
            );

            holder.itemView.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public ViewerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // view type 1 is the mod bot row
        if (viewType != 1) {
            // Any view type other than 1 is built by the row binder from viewerConfig; type 1
            // reuses the same layout for the mod bot.
            return delegate.createViewHolder(parent, viewType, viewerConfig);
        }
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(viewerConfig.layoutRes, parent, false);
        return new ModBotViewHolder(view, viewerConfig, modBotName);
    }

    public void selectAll(boolean select) {
        // Selecting all goes through setSelectedViewers, which skips the current user; deselecting
        // passes null, which only clears the selection.
        setSelectedViewers(select ? getViewers() : null);
    }

    public void setSelectedViewers(@Nullable List<SnsVideoViewer> viewers) {
        selectedViewers.clear();
        if (viewers != null) {
            for (SnsVideoViewer viewer : viewers) {
                setSelected(viewer.getUserDetails(), true);
            }
        }
        // Redraws rows from 0 up to the viewer count, the range where the selectable viewers sit.
        notifyItemRangeChanged(0, getViewerCount());
    }

    public void setSelected(SnsUserDetails user, boolean selected) {
        if (selected) {
            if (user != null && !isCurrentUser(user)) {
                selectedViewers.add(user);
            }
        } else {
            selectedViewers.remove(user);
        }
    }

    public void setShowModBot(boolean showModBot) {
        this.showModBot = showModBot;
        notifyDataSetChanged();
    }

    /**
     * A filter change drops any selection. FOLLOWING then preselects each viewer already followed,
     * e.g. 2 of 5 viewers start checked if 2 are followed.
     */
    public void setFilter(Filter filter) {
        selectedViewers.clear();
        this.filter = filter;
        if (Filter.FOLLOWING == filter && !getViewers().isEmpty()) {
            for (SnsVideoViewer viewer : getViewers()) {
                if (viewer.isFollowed()) {
                    setSelected(viewer.getUserDetails(), true);
                }
            }
        }
        notifyItemRangeChanged(0, getViewerCount());
    }

    /**
     * Redraws everything only on an actual change, since enabled is passed to every row's bind.
     */
    public void setEnabled(Boolean enable) {
        if (this.enabled != enable) {
            enabled = enable;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        int count = super.getItemCount();
        return showModBot ? count + 1 : count;
    }

    @Override
    public int getItemViewType(int position) {
        // With the mod bot shown, the last position, one past the page's items, is view type 1.
        if (showModBot && position == (getItemCount() - 1)) {
            return 1;
        }
        return super.getItemViewType(position);
    }

    /**
     * Sets the fixed mod bot name, the given name as info, and the mod bot image once at creation;
     * onBindViewHolder only makes the row visible.
     */
    public static class ModBotViewHolder extends ViewerViewHolder {
        public ModBotViewHolder(@NonNull View itemView, @NonNull ViewerConfig config, @NonNull String modBotName) {
            super(itemView, config);
            nameView.setText(R.string.sns_modbot);
            infoView.setText(modBotName);
            photoView.setImageResource(DrawableIds.sns_ic_modbot);
        }
    }

    /**
     * The constructor casts the adapter's callback to this type for ViewerRowBinder, so callers of
     * the full constructor must pass an implementation of it.
     */
    public interface IBroadcastViewersCallback extends IAdapterCallback {
        void onViewChecked(View container, boolean isChecked);
    }
}
