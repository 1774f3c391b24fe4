/*
 * Fragment showing a strip of live broadcasts with an extra "more" entry. onCreate initializes the
 * marquee view model with the size and minimum size from arguments, and ties the broadcast-join
 * view model to a streaming service holder. onViewCreated reads display flags from arguments,
 * merges the tile adapter with a MarqueeMoreAdapter, adds decorations and observes items, missing
 * data and open-broadcast events. A tile click goes to both view models, and the "more" entry
 * opens browse. When data is missing, the host Listener is told, or without one the fragment
 * removes itself.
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
import androidx.recyclerview.widget.RecyclerView;

import com.aa.swipe.R;

import com.meetme.util.android.FragmentUtils;
import com.meetme.util.androidx.lifecycle.LiveDataUtils;
import com.selvetor.di.viewmodel.ViewModel;

import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.broadcast.nav.ViewLiveBroadcastParams;
import io.wondrous.sns.broadcast.service.StreamingServiceHolder;
import io.wondrous.sns.data.model.LiveDataEvent;
import io.wondrous.sns.data.model.VideoItem;
import io.wondrous.sns.data.model.VideoMetadata;
import io.wondrous.sns.di.SnsInjector;
import io.wondrous.sns.fragment.SnsDaggerFragment;
import io.wondrous.sns.service.BroadcastJoinViewModel;
import io.wondrous.sns.ui.decorations.DrawDecorationStrategyFactory;
import io.wondrous.sns.ui.decorations.EnabledItemDecorations;
import io.wondrous.sns.ui.SpacingItemDecoration;
import io.wondrous.sns.util.navigation.LiveBroadcastNavigator;
import io.wondrous.sns.util.navigation.NavigationController;

import java.util.List;

import javax.inject.Inject;

import vm.LiveMarqueeViewModel2;
import com.meetme.util.android.recyclerview.adapter.merge.MergeAdapter;

public class LiveMarqueeFragment extends SnsDaggerFragment<LiveMarqueeFragment> {

    public static final String TAG = LiveMarqueeFragment.class.getSimpleName();

    /**
     * Argument keys are prefixed with the class's simple name. The creator stores values under
     * these keys, and onCreate and onViewCreated read them.
     */
    public static final String ARG_SIZE = TAG + ":arg:size";
    public static final String ARG_MIN_SIZE = TAG + ":arg:minSize";
    public static final String ARG_TYPE = TAG + ":arg:type";
    public static final String ARG_TILE_SIZE_DP = TAG + ":arg:tileSizeDp";
    public static final String ARG_SHOW_BATTLES = TAG + ":arg:showBattles";
    public static final String ARG_NEXT_DATE_DECORATION_ENABLED = TAG + ":arg:isNextDateDecorationEnabled";
    public static final String ARG_BLIND_DATE_ENABLED = TAG + ":arg:isBlindDateEnabled";
    public static final String ARG_DATE_NIGHT_ENABLED = TAG + ":arg:isDateNightEnabled";
    public static final String ARG_STREAMER_AGE_ENABLED = TAG + ":arg:isStreamerAgeEnabled";
    public static final String ARG_NEXT_GUEST_ENABLED = TAG + ":arg:isNextGuestEnabled";

    @Inject
    public SnsImageLoader imageLoader;

    @Inject
    public NavigationController navigationController;

    /**
     * onCreate calls init on this before super.onCreate, so it must already be injected when
     * onCreate starts.
     */
    @ViewModel
    @Inject
    public LiveMarqueeViewModel2 liveMarqueeViewModel;

    @ViewModel
    @Inject
    public BroadcastJoinViewModel broadcastJoinViewModel;

    @Inject
    public LiveBroadcastNavigator liveBroadcastNavigator;

    /**
     * Created with the fragment. It is the same holder passed to broadcastJoinViewModel in
     * onCreate and in handleJoinAvailable.
     */
    public final StreamingServiceHolder streamingServiceHolder = new StreamingServiceHolder(this);

    /**
     * These four are set in onViewCreated and null while there is no view.
     */
    public RecyclerView recyclerView;
    public LiveMarqueeAdapter liveAdapter;
    public MergeAdapter concatAdapter;
    public MarqueeMoreAdapter moreAdapter;
    /**
     * Set in onAttach from the host and cleared in onDetach. When null, notifyMissingData removes
     * the fragment instead of calling it.
     */
    @Nullable
    public Listener listener;

    public interface Listener {
        void onLiveMarqueeDoesNotHaveRequiredData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // View-bound fields are dropped after the superclass call so no recycler or adapter
        // outlives its view. onViewCreated builds them again.
        recyclerView = null;
        moreAdapter = null;
        liveAdapter = null;
        concatAdapter = null;
    }

    @Override
    public void onDetach() {
        // The listener is cleared before the superclass call, and onAttach looks it up again.
        listener = null;

        super.onDetach();
    }

    /**
     * Spacing goes on first, then the marquee decoration. The marquee decoration looks up each
     * position's metadata through getMetadataAt, which reads the live adapter.
     */
    public final void addDecorations(@NonNull RecyclerView recyclerView, EnabledItemDecorations decorationTypes) {
        Resources r = getResources();
        recyclerView.addItemDecoration(new SpacingItemDecoration(r.getDimensionPixelOffset(R.dimen.sns_marquee_tile_margin)));
        recyclerView.addItemDecoration(new MarqueeItemDecoration(
                new DrawDecorationStrategyFactory(requireContext()),
                decorationTypes,
                position -> getMetadataAt(position)
        ));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The local and the field are assigned together; the field keeps the view's recycler until
        // onDestroyView.
        final RecyclerView recyclerView = this.recyclerView = view.findViewById(R.id.marquee);
        // Arguments must be set before the view is created; without them the calls below throw a
        // NullPointerException.
        final Bundle args = getArguments();
        // Type defaults to "trending". Only the exact value "viewCount" turns on the viewer count,
        // so the default hides it.
        final String type = args.getString(ARG_TYPE, "trending");
        final boolean showViewerCount = "viewCount".equals(type);
        // Tile size falls back to -1 when absent. The same value sizes both the live tiles and the
        // more entry.
        final int tileSizeDp = args.getInt(ARG_TILE_SIZE_DP, -1);
        final boolean showBattles = args.getBoolean(ARG_SHOW_BATTLES);
        final boolean showNextDate = args.getBoolean(ARG_NEXT_DATE_DECORATION_ENABLED);
        final boolean showBlindDate = args.getBoolean(ARG_BLIND_DATE_ENABLED);
        final boolean showDateNight = args.getBoolean(ARG_DATE_NIGHT_ENABLED);
        final boolean showStreamerAge = args.getBoolean(ARG_STREAMER_AGE_ENABLED);
        final boolean showNextGuest = args.getBoolean(ARG_NEXT_GUEST_ENABLED);
        // showNextDate fills the constructor slot named showDateNightEnabled, and showDateNight
        // fills showDateNightEnabled2. The argument order matters because all are booleans.
        liveAdapter = new LiveMarqueeAdapter(imageLoader,
                showViewerCount,
                tileSizeDp,
                showBattles,
                showNextDate,
                showBlindDate,
                showDateNight,
                showStreamerAge,
                showNextGuest,
                item -> onTileClicked(item));

        // The more entry starts hidden. onItemsChanged shows it only after a non-empty list
        // arrives.
        concatAdapter = new MergeAdapter();
        concatAdapter.setMainAdapter(liveAdapter);
        moreAdapter = new MarqueeMoreAdapter(tileSizeDp, this::onBrowseClicked);
        concatAdapter.addAdapter(moreAdapter);
        concatAdapter.setAdapterVisible(moreAdapter, false);
        recyclerView.setAdapter(concatAdapter);

        // The decoration flags are positional. Here the fourth is true and the fifth false,
        // whereas the nearby fragment passes false for both.
        addDecorations(recyclerView, new EnabledItemDecorations(showNextDate, showBlindDate, showDateNight, true, false, showNextGuest));

        // Observers use the view lifecycle, so they are removed with the view and registered again
        // for each new view built here.
        liveMarqueeViewModel.getItems().observe(getViewLifecycleOwner(), this::onItemsChanged);
        liveMarqueeViewModel.getMissingData()
                .observe(getViewLifecycleOwner(), this::handleMissingData);
        liveMarqueeViewModel.getOpenBroadcastEvent()
                .observe(getViewLifecycleOwner(), this::onOpenBroadcastEvent);
    }

    /**
     * The item is submitted for joining before the marquee view model hears of the selection.
     */
    private void onTileClicked(VideoItem item) {
        broadcastJoinViewModel.submitItem(item);
        liveMarqueeViewModel.onItemSelected(item);
    }

    private void onBrowseClicked(View view) {
        navigationController.navigateToBrowseBroadcasts();
    }

    /**
     * A null list changes nothing. An empty list clears the tiles and keeps the more entry hidden;
     * three items show three tiles plus the more entry.
     */
    private void onItemsChanged(List<VideoItem> items) {
        if (items != null) {
            liveAdapter.setItems(items);
            concatAdapter.setAdapterVisible(moreAdapter, !items.isEmpty());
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
    private void onOpenBroadcastEvent(LiveDataEvent<ViewLiveBroadcastParams> liveDataEvent) {
        ViewLiveBroadcastParams params = liveDataEvent.getContentIfNotHandled();
        if (params != null) {
            liveBroadcastNavigator.navigateToBroadcast(requireContext(), null, params);
        }
    }

    @NonNull
    @Override
    public SnsInjector<LiveMarqueeFragment> createInjector() {
        // Injection goes through the fragment component's marqueeComponent, the
        // LiveMarqueeComponent subcomponent.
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
        // Arguments are required here as well. Missing size keys make getInt return 0, and the
        // view model is initialized before super.onCreate.
        final Bundle args = getArguments();
        liveMarqueeViewModel.init(args.getInt(ARG_SIZE), args.getInt(ARG_MIN_SIZE));

        super.onCreate(savedInstanceState);
        // The service is configured on the holder before join items are observed on it.
        broadcastJoinViewModel.configureService(streamingServiceHolder);
        broadcastJoinViewModel.observeItemsToJoin(streamingServiceHolder);
        // The preemptive-join flag is observed through observeOnce on the user-visible lifecycle.
        // handleJoinAvailable attaches the join view model only when the value is TRUE.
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
        // Returns null when the live adapter is empty or holds no item at this position, so the
        // decoration gets no metadata for it.
        if (liveAdapter.getItemCount() == 0 || liveAdapter.getItem(position) == null) {
            return null;
        }

        VideoItem item = liveAdapter.getItem(position);
        return item.metadata;
    }

    private void injectFragment(LiveMarqueeFragment instance) {
        buildFragmentComponent().marqueeComponent().inject(instance);
    }

    /**
     * Reached from handleMissingData when the view model reports TRUE.
     */
    public final void notifyMissingData() {
        if (listener != null) {
            listener.onLiveMarqueeDoesNotHaveRequiredData();
        } else {
            // Without a listener the fragment handles the missing data itself: it removes itself
            com.meetme.util.android.FragmentContainers.remove(getParentFragmentManager(), this);
        }
    }

    @Override
    public void onDestroy() {
        // Only these two are cleared before super.onDestroy; the other injected fields are left as
        // they are.
        navigationController = null;
        liveMarqueeViewModel = null;

        super.onDestroy();
    }
}
