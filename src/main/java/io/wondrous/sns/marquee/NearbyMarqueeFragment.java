/*
 * Fragment showing a strip of nearby broadcasts with an extra "more" entry that opens the nearby
 * browse tab. onCreate gets both view models from a ViewModelProvider with the injected factory,
 * initializes the nearby one from arguments, creates a navigation controller and ties the join
 * view model to a streaming service holder. onViewCreated reads display flags, merges the tile
 * adapter with a MarqueeMoreAdapter, adds decorations and observes items, missing data and
 * open-broadcast events. A tile click submits the item for joining and scrolls within the active
 * items. The host Listener hears each item count and about missing data; without a listener, the
 * fragment removes itself.
 */
package io.wondrous.sns.marquee;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.aa.swipe.R;

import com.meetme.util.android.FragmentUtils;
import com.meetme.util.androidx.lifecycle.LiveDataUtils;

import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.broadcast.nav.ViewLiveBroadcastInListParams;
import io.wondrous.sns.broadcast.service.StreamingServiceHolder;
import io.wondrous.sns.data.model.LiveDataEvent;
import io.wondrous.sns.data.model.VideoItem;
import io.wondrous.sns.data.model.VideoMetadata;
import io.wondrous.sns.data.model.feed.LiveFeedTab;
import io.wondrous.sns.di.SnsInjector;
import io.wondrous.sns.fragment.SnsDaggerFragment;
import io.wondrous.sns.service.BroadcastJoinViewModel;
import io.wondrous.sns.ui.decorations.DrawDecorationStrategyFactory;
import io.wondrous.sns.ui.decorations.EnabledItemDecorations;
import io.wondrous.sns.ui.SpacingItemDecoration;
import io.wondrous.sns.util.navigation.LiveBroadcastNavigator;
import io.wondrous.sns.util.navigation.NavigationController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import vm.NearbyMarqueeViewModel;
import com.meetme.util.android.recyclerview.adapter.merge.MergeAdapter;

public class NearbyMarqueeFragment extends SnsDaggerFragment<NearbyMarqueeFragment> {

    public static final String TAG = NearbyMarqueeFragment.class.getSimpleName();

    /**
     * Argument keys are prefixed with the class's simple name. The creator stores values under
     * these keys, and onCreate and onViewCreated read them.
     */
    public static final String ARG_SIZE = TAG + ":arg:size";
    public static final String ARG_MIN_SIZE = TAG + ":arg:minSize";
    public static final String ARG_MAX_DISTANCE_KM = TAG + ":arg:maxDistanceKm";
    public static final String ARG_TILE_SIZE_DP = TAG + ":arg:tileSizeDp";
    public static final String ARG_SHOW_BATTLES = TAG + ":arg:showBattles";
    public static final String ARG_NEXT_DATE_DECORATION_ENABLED = TAG + ":arg:isNextDateDecorationEnabled";
    public static final String ARG_BLIND_DATE_ENABLED = TAG + ":arg:isBlindDateEnabled";
    public static final String ARG_DATE_NIGHT_ENABLED = TAG + ":arg:isDateNightEnabled";
    public static final String ARG_STREAMER_AGE_ENABLED = TAG + ":arg:isStreamerAgeEnabled";
    public static final String ARG_DISTANCE_DISPLAY_ENABLED = TAG + ":arg:isDistanceDisplayEnabled";
    public static final String ARG_NEXT_GUEST_ENABLED = TAG + ":arg:isNextGuestEnabled";

    @Inject
    public SnsImageLoader imageLoader;

    /**
     * Used in onCreate to get both view models scoped to this fragment.
     */
    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @Inject
    public SnsAppSpecifics appSpecifics;

    @Inject
    public NavigationController.Factory navigationControllerFactory;

    @Inject
    public LiveBroadcastNavigator liveBroadcastNavigator;

    /**
     * Not injected. It is null before onCreate and after onDestroy, so onBrowseClicked relies on
     * running in between.
     */
    public NavigationController navigationController;

    /**
     * Unlike the live marquee fragment, this view model is fetched after super.onCreate instead of
     * being injected.
     */
    public NearbyMarqueeViewModel nearbyViewModel;

    public BroadcastJoinViewModel broadcastJoinViewModel;
    public final StreamingServiceHolder streamingServiceHolder = new StreamingServiceHolder(this);

    public RecyclerView recyclerView;
    public NearbyMarqueeAdapter nearbyAdapter;
    public MergeAdapter concatAdapter;
    public MarqueeMoreAdapter moreAdapter;
    /**
     * Set in onAttach from the host and cleared in onDetach. When null, counts are not reported
     * and notifyMissingData removes the fragment.
     */
    @Nullable
    public Listener listener;

    public interface Listener {
        void onNearbyMarqueeDataUpdated(int count);
        void onNearbyMarqueeDoesNotHaveRequiredData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // View-bound fields are dropped after the superclass call and rebuilt in onViewCreated.
        recyclerView = null;
        moreAdapter = null;
        nearbyAdapter = null;
        concatAdapter = null;
    }

    @Override
    public void onDetach() {
        listener = null;

        super.onDetach();
    }

    /**
     * Collects the items whose video is active, in adapter order, and opens the clicked one within
     * that list. With A active, B inactive and C active, clicking C scrolls to [A, C] at position
     * 1. Clicking B, which is missing from that list, scrolls to [B] at position 0.
     */
    public final void onTileClicked(VideoItem item) {
        broadcastJoinViewModel.submitItem(item);
        List<VideoItem> items = new ArrayList<>();
        for (int i = 0, count = nearbyAdapter.getItemCount(); i < count; ++i) {
            VideoItem videoItem = nearbyAdapter.getItem(i);
            if (videoItem.video.isActive()) {
                items.add(videoItem);
            }
        }

        // Open within the active items, or on its own if the clicked item is not among them
        int position = items.indexOf(item);
        if (position == -1) {
            nearbyViewModel.scrollTo(Arrays.asList(item), 0);
        } else {
            nearbyViewModel.scrollTo(items, position);
        }
    }

    private void onBrowseClicked(View view) {
        navigationController.navigateToBrowseBroadcastsTab(LiveFeedTab.NEARBY);
    }

    /**
     * The count goes to the listener even when items is null, in which case the adapter's previous
     * count is reported.
     */
    private void onItemsChanged(List<VideoItem> items) {
        if (items != null) {
            nearbyAdapter.setItems(items);
            concatAdapter.setAdapterVisible(moreAdapter, !items.isEmpty());
        }

        if (listener != null) {
            listener.onNearbyMarqueeDataUpdated(nearbyAdapter.getItemCount());
        }
    }

    /**
     * Only Boolean.TRUE triggers handling; null and false are ignored.
     */
    private void handleMissingData(Boolean notify) {
        if (Boolean.TRUE.equals(notify)) {
            notifyMissingData();
        }
    }

    /**
     * Navigation happens only when getContentIfNotHandled returns params. It needs a context, so
     * requireContext throws if this runs while detached.
     */
    private void onOpenBroadcastEvent(LiveDataEvent<ViewLiveBroadcastInListParams> liveDataEvent) {
        ViewLiveBroadcastInListParams params = liveDataEvent.getContentIfNotHandled();
        if (params != null) {
            liveBroadcastNavigator.navigateToBroadcast(requireContext(), null, params);
        }
    }

    /**
     * Spacing goes on first, then the marquee decoration. The marquee decoration reads each
     * position's metadata through getMetadataAt from the nearby adapter.
     */
    public final void addDecorations(@NonNull RecyclerView recyclerView, EnabledItemDecorations decorationTypes) {
        Resources r = getResources();
        recyclerView.addItemDecoration(new SpacingItemDecoration(r.getDimensionPixelOffset(R.dimen.sns_marquee_tile_margin)));
        recyclerView.addItemDecoration(new MarqueeItemDecoration(
                new DrawDecorationStrategyFactory(requireContext()),
                decorationTypes,
                this::getMetadataAt
        ));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final RecyclerView recyclerView = this.recyclerView = view.findViewById(R.id.marquee);
        // Arguments must be set before the view is created. A missing distance gives 0, and a
        // missing tile size gives -1.
        final Bundle args = getArguments();
        final int maxDistanceKm = args.getInt(ARG_MAX_DISTANCE_KM);
        final int tileSizeDp = args.getInt(ARG_TILE_SIZE_DP, -1);
        final boolean showBattles = args.getBoolean(ARG_SHOW_BATTLES);
        final boolean showNextDate = args.getBoolean(ARG_NEXT_DATE_DECORATION_ENABLED);
        final boolean showBlindDate = args.getBoolean(ARG_BLIND_DATE_ENABLED);
        final boolean showDateNight = args.getBoolean(ARG_DATE_NIGHT_ENABLED);
        final boolean showStreamerAge = args.getBoolean(ARG_STREAMER_AGE_ENABLED);
        final boolean showDistance = args.getBoolean(ARG_DISTANCE_DISPLAY_ENABLED);
        final boolean showNextGuest = args.getBoolean(ARG_NEXT_GUEST_ENABLED);
        // showNextDate fills the constructor slot named showDateNightEnabled, and showDateNight
        // fills showDateNightEnabled2. The order matters because all are booleans.
        nearbyAdapter = new NearbyMarqueeAdapter(imageLoader,
                maxDistanceKm,
                tileSizeDp,
                showBattles,
                showNextDate,
                showBlindDate,
                showDateNight,
                showStreamerAge,
                showDistance,
                showNextGuest,
                this::onTileClicked);

        // The more entry starts hidden until onItemsChanged receives a non-empty list.
        concatAdapter = new MergeAdapter();
        concatAdapter.setMainAdapter(nearbyAdapter);
        moreAdapter = new MarqueeMoreAdapter(tileSizeDp, this::onBrowseClicked);
        concatAdapter.addAdapter(moreAdapter);
        concatAdapter.setAdapterVisible(moreAdapter, false);
        recyclerView.setAdapter(concatAdapter);

        // Decoration flags are positional; here both the fourth and fifth are false.
        addDecorations(recyclerView, new EnabledItemDecorations(showNextDate, showBlindDate, showDateNight, false, false, showNextGuest));

        // Observers use the view lifecycle, so they are removed with the view and registered again
        // for each new view.
        nearbyViewModel.getItems().observe(getViewLifecycleOwner(), this::onItemsChanged);
        nearbyViewModel.getMissingData()
                .observe(getViewLifecycleOwner(), this::handleMissingData);
        nearbyViewModel.getOpenBroadcastEvent()
                .observe(getViewLifecycleOwner(), this::onOpenBroadcastEvent);
    }

    @NonNull
    @Override
    public SnsInjector<NearbyMarqueeFragment> createInjector() {
        return this::injectFragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host lookup runs after super.onAttach, once the fragment is attached.
        listener = FragmentUtils.getListener(this, Listener.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // super.onCreate runs before the view models are fetched, so the injected factory must be
        // set by then.
        super.onCreate(savedInstanceState);
        // Both view models are scoped to this fragment through ViewModelProvider, so they outlive
        // configuration changes of the fragment's views.
        nearbyViewModel = new ViewModelProvider(this, viewModelFactory).get(NearbyMarqueeViewModel.class);
        broadcastJoinViewModel = new ViewModelProvider(this, viewModelFactory).get(BroadcastJoinViewModel.class);

        final Bundle args = getArguments();
        // Missing size keys make getInt return 0. Init runs before the join view model is wired.
        nearbyViewModel.init(args.getInt(ARG_SIZE), args.getInt(ARG_MIN_SIZE));
        // A new navigation controller is made for each fragment from the factory, and onDestroy
        // clears it.
        navigationController = navigationControllerFactory.create(this);
        // The service is configured on the holder before join items are observed on it.
        broadcastJoinViewModel.configureService(streamingServiceHolder);
        broadcastJoinViewModel.observeItemsToJoin(streamingServiceHolder);
        // The preemptive-join flag is observed through observeOnce on the user-visible lifecycle.
        // handleJoinAvailable attaches only when it is TRUE.
        LiveDataUtils.observeOnce(broadcastJoinViewModel.getPreemptiveJoinEnabled(), getUserVisibleLifecycleOwner(),
                this::handleJoinAvailable);
    }

    private void handleJoinAvailable(Boolean isEnabled) {
        if (Boolean.TRUE.equals(isEnabled)) {
            broadcastJoinViewModel.attachToFragment(this, streamingServiceHolder);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout must contain a RecyclerView with id marquee, which onViewCreated looks up.
        return inflater.inflate(R.layout.sns_fragment_sns_marquee, container, false);
    }

    @Nullable
    private VideoMetadata getMetadataAt(int position) {
        // Returns null when the nearby adapter is empty or holds no item at this position, so the
        // decoration gets no metadata for it.
        if (nearbyAdapter.getItemCount() == 0 || nearbyAdapter.getItem(position) == null) {
            return null;
        }

        VideoItem item = nearbyAdapter.getItem(position);
        return item.metadata;
    }

    private void injectFragment(NearbyMarqueeFragment instance) {
        // Injection for this fragment goes through getLiveComponent rather than a marquee
        // subcomponent.
        getLiveComponent().inject(instance);
    }

    /**
     * Reached from handleMissingData when the view model reports TRUE.
     */
    public final void notifyMissingData() {
        if (listener != null) {
            listener.onNearbyMarqueeDoesNotHaveRequiredData();
        } else {
            // Without a listener the fragment handles the missing data itself: it removes itself
            com.meetme.util.android.FragmentContainers.remove(getParentFragmentManager(), this);
        }
    }

    @Override
    public void onDestroy() {
        // Clears fields set in onCreate, which creates them again the next time it runs.
        navigationController = null;
        nearbyViewModel = null;

        super.onDestroy();
    }
}
