/*
 * Binds the connections screen to a ConnectionsViewModel. The constructor finds every view and the
 * three included layouts by id, and executeBindings copies fields of the model's ConnectionsState
 * StateFlow into view visibility, text, padding and margins. Changes arrive as bits in
 * mDirtyFlags: setViewModel, invalidateAll and onFieldChange set bits under the object's lock, and
 * executeBindings takes and clears them in one step, then runs only the blocks whose masks those
 * bits hit. Clicks on the three entry points come back through onViewClick, which turns each into
 * a ConnectionsAction sent to the view model, and the included bindings receive the same lifecycle
 * owner, view model and invalidation.
 */
package com.aa.swipe.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBindingKtx;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.aa.swipe.R;
import com.aa.swipe.connections.model.ConnectionsState;
import com.aa.swipe.connections.viewmodel.ConnectionsViewModel;
import com.aa.swipe.generated.callback.ClickCallback;
import com.elvodex.util.ViewExtensionsKt;
import com.aa.swipe.util.ViewBindingAdapterKt;
import androidx.databinding.adapters.ViewBindingAdapter;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import kotlinx.coroutines.flow.StateFlow;

public class ConnectionsFragmentBinding extends ConnectionsBindingBase implements ClickCallback.ClickListener {

    /**
     * Each setIncludes call places one included layout, by layout name and resource, in slot 13,
     * 14 or 15 under parent slot 3, 4 or 8; neither table is read by the constructor here, which
     * builds its slots through bindingsById.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(26);
        sIncludes.setIncludes(3, new String[]{"swly_connections_button"}, new int[]{13}, new int[]{R.layout.swly_connections_button});
        sIncludes.setIncludes(4, new String[]{"notes_connections_button"}, new int[]{14}, new int[]{R.layout.notes_connections_button});
        sIncludes.setIncludes(8, new String[]{"view_priority_likes_ad"}, new int[]{15}, new int[]{R.layout.view_priority_likes_ad});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362867, 16);
        sViewsWithIds.put(2131362862, 17);
        sViewsWithIds.put(2131362367, 18);
        sViewsWithIds.put(2131362790, 19);
        sViewsWithIds.put(2131362788, 20);
        sViewsWithIds.put(2131362786, 21);
        sViewsWithIds.put(2131362237, 22);
        sViewsWithIds.put(2131362140, 23);
        sViewsWithIds.put(2131361935, 24);
        sViewsWithIds.put(2131362139, 25);
    }

    // views
    @NonNull
    private final CollapsingToolbarLayout mCollapsingToolbar;
    /**
     * Created once in the constructor, each listener carries the id (1, 2 or 3) that onViewClick
     * switches on; executeBindings attaches them only when bit 32 is set.
     */
    private final View.OnClickListener mSwlyClickListener;
    private final View.OnClickListener mNotesClickListener;
    private final View.OnClickListener mPriorityLikesClickListener;
    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with 32.
     * Bits 1, 4 and 8 mark changes in the three included bindings, 2 a new ConnectionsState value,
     * 16 a new view model and 32 a full rebind.
     */
    private long mDirtyFlags = -1L;

    public ConnectionsFragmentBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        // All slots are resolved before the private constructor runs, so it can cast each one to
        // the type the base class expects.
        this(bindingComponent, root, bindingsById(bindingComponent, root));
    }

    /**
     * The slots the private constructor reads, found by the layout's view ids (fragment_connections carries no
     * binding tags, and the raw ids of sViewsWithIds name none of its views); the includes' bindings from their roots.
     */
    private static Object[] bindingsById(@Nullable DataBindingComponent bindingComponent, View root) {
        int[] ids = {0, R.id.appLogo, R.id.newMatchesCount, R.id.swlyContainer, R.id.notesContainer, R.id.newMatchesContainer,
                R.id.noNewMatches, R.id.newMatchesList, R.id.collapsingToolbar, R.id.messagesCount, R.id.noConversations,
                R.id.noConversationsLabel, R.id.loading, R.id.swlyConnectionsButton, R.id.notesConnectionsButton, R.id.priorityLikesAd,
                R.id.newMatchesLabel, R.id.newConnectionsBarrier, R.id.divider, R.id.messagesScrollView, R.id.messagesLabel,
                R.id.messagesContainer, R.id.conversationsList, R.id.carouselRoot, R.id.adviewContainer, R.id.carousel};
        Object[] bindings = new Object[ids.length];
        bindings[0] = root;
        // Slot 0 is the root itself, so lookups start at 1; an id that findViewById cannot find
        // leaves its slot null.
        for (int slot = 1; slot < ids.length; slot++) {
            View view = root.findViewById(ids[slot]);
            // Slots 13-15 hold the included layouts' bindings
            bindings[slot] = slot >= 13 && slot <= 15 ? androidx.databinding.DataBindingUtil.bind(view, bindingComponent) : view;
        }
        return bindings;
    }

    private ConnectionsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of these casts must match the parameters of ConnectionsBindingBase's
        // constructor, and slot numbers follow the ids array in bindingsById, e.g. slot 24 is
        // adviewContainer and slot 25 carousel. The 4 is the number of observed local fields,
        // matching the four cases in onFieldChange.
        super(bindingComponent,
                root,
                4,
                (FrameLayout) bindings[24],
                (AppCompatImageView) bindings[1],
                (ConstraintLayout) bindings[0],
                (FragmentContainerView) bindings[25],
                (FrameLayout) bindings[23],
                (RecyclerView) bindings[22],
                (View) bindings[18],
                (FrameLayout) bindings[12],
                (FrameLayout) bindings[21],
                (TextView) bindings[9],
                (TextView) bindings[20],
                (CoordinatorLayout) bindings[19],
                (Barrier) bindings[17],
                (FrameLayout) bindings[5],
                (TextView) bindings[2],
                (TextView) bindings[16],
                (RecyclerView) bindings[7],
                (LinearLayout) bindings[10],
                (TextView) bindings[11],
                (TextView) bindings[6],
                (ConnectionPreviewBinding) bindings[14],
                (FrameLayout) bindings[4],
                (ConnectionItemBinding) bindings[15],
                (SwlyConnectionsButtonBinding) bindings[13],
                (FrameLayout) bindings[3]);
        // The collapsing toolbar from slot 8 is held only by this subclass, not passed to the base
        // class.
        this.mCollapsingToolbar = (CollapsingToolbarLayout) bindings[8];
        // Each bound view's tag is set to null, and each included binding is registered with
        // setContainedBinding as contained in this one.
        this.mCollapsingToolbar.setTag(null);
        this.appLogo.setTag(null);
        this.background.setTag(null);
        this.loading.setTag(null);
        this.messagesCount.setTag(null);
        this.newMatchesContainer.setTag(null);
        this.newMatchesCount.setTag(null);
        this.newMatchesList.setTag(null);
        this.noConversations.setTag(null);
        this.noConversationsLabel.setTag(null);
        this.noNewMatches.setTag(null);
        setContainedBinding(this.notesConnectionsButton);
        this.notesContainer.setTag(null);
        setContainedBinding(this.priorityLikesAd);
        setContainedBinding(this.swlyConnectionsButton);
        this.swlyContainer.setTag(null);
        // setRootTag stores this binding on the root view, which is how DataBindingUtil.getBinding
        // finds it later from the view.
        setRootTag(root);
        this.mNotesClickListener = new ClickCallback(this, 2);
        this.mPriorityLikesClickListener = new ClickCallback(this, 3);
        this.mSwlyClickListener = new ClickCallback(this, 1);
        // Marks everything dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only the flag read is locked; the included bindings check their own state afterwards.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding counts as pending here, because executeBindings
        // also executes them.
        if (this.swlyConnectionsButton.hasPendingBindings()) {
            return true;
        }
        if (this.notesConnectionsButton.hasPendingBindings()) {
            return true;
        }
        if (this.priorityLikesAd.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR, so finer bits are dropped; no change is lost because 32
            // lies inside every mask executeBindings tests (50, 48 and 32).
            this.mDirtyFlags = 32L;
        }
        this.swlyConnectionsButton.invalidateAll();
        this.notesConnectionsButton.invalidateAll();
        this.priorityLikesAd.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 3; id 1 is the StateFlow registered in executeBindings, the others
        // map to the three included bindings.
        switch (localFieldId) {
            case 0:
                return onChangeSwlyButton((SwlyConnectionsButtonBinding) object, fieldId);
            case 1:
                return onChangeConnectionsState((StateFlow) object, fieldId);
            case 2:
                return onChangeNotesButton((ConnectionPreviewBinding) object, fieldId);
            case 3:
                return onChangePriorityLikesAd((ConnectionItemBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only field id 0 marks the binding dirty; any other id returns false and leaves the flags
     * alone. Bit 1 is in none of the masks executeBindings tests, so it starts no block here
     * beyond executing the included bindings.
     */
    public final boolean onChangeSwlyButton(SwlyConnectionsButtonBinding swlyButton, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Reached when the registered StateFlow emits. Bit 2 lies inside mask 50, so the next pass
     * re-reads the state and updates the views, but 2 & 48 is 0, so the included bindings keep
     * their current view model.
     */
    private boolean onChangeConnectionsState(StateFlow<ConnectionsState> connectionsState, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Same rule as onChangeSwlyButton, with bit 4, which also falls outside all three masks.
     */
    public final boolean onChangeNotesButton(ConnectionPreviewBinding notesButton, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Same rule again with bit 8, also outside all three masks.
     */
    public final boolean onChangePriorityLikesAd(ConnectionItemBinding connectionItemBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Hands the included bindings the same owner this binding uses for its StateFlow
        // registration.
        super.setLifecycleOwner(lifecycleOwner);
        this.swlyConnectionsButton.setLifecycleOwner(lifecycleOwner);
        this.notesConnectionsButton.setLifecycleOwner(lifecycleOwner);
        this.priorityLikesAd.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 102 is the only variable id this binding accepts, the same id setViewModel passes to
        // notifyPropertyChanged; any other id returns false so the caller knows the variable was
        // not taken.
        if (102 == variableId) {
            setViewModel((ConnectionsViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable ConnectionsViewModel viewModel) {
        // Bit 16 lies in masks 50 and 48, so the next pass re-subscribes to the new model's state
        // and hands the model to the three included bindings; requestRebind schedules that pass.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and clearing the flags in one locked step means a change landing while the views
        // update sets fresh bits for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ConnectionsViewModel connectionsViewModel = this.mViewModel;
        // These three are overwritten only when a state is present, so they need defaults here for
        // the null-state path.
        String unreadMessageCount = null;
        boolean swlyMatchVisible = false;
        boolean showAppLogo = false;
        String connectionText;
        String newConversationCount;
        boolean connectionsBadgeEnabled;
        boolean emptyConversation;
        boolean emptyNewMatches;
        boolean connectionsLoading;
        boolean swlyButtonVisible;
        boolean unreadMessageCountVisible;
        boolean newConversationCountVisible;
        boolean priorityLikesBannerEnabled;
        float newMatchesListPaddingStart;
        float noNewMatchesVerticalPadding;
        float newMatchesContainerMarginStart;
        float noNewMatchesPaddingEnd;
        // Mask 50 is bits 2, 16 and 32: a new state value, a new view model or a full rebind.
        if ((dirtyFlags & 50) != 0) {
            StateFlow<ConnectionsState> connectionsStateFlow = connectionsViewModel != null ? connectionsViewModel.getState() : null;
            // Re-registering local field 1 on each pass moves the observation to the current
            // model's flow, or drops it when the model or its flow is null; emissions then come
            // back through onFieldChange.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, connectionsStateFlow);
            ConnectionsState connectionsState;
            if (connectionsStateFlow != null) {
                connectionsState = connectionsStateFlow.getValue();
            } else {
                connectionsState = null;
            }
            // Without a state every value falls back to null or false, and the apply block below
            // uses those defaults.
            if (connectionsState != null) {
                connectionsBadgeEnabled = connectionsState.getNotesBadgeEnabled();
                emptyConversation = connectionsState.getShowEmptyConversation();
                emptyNewMatches = connectionsState.getShowEmptyNewConnections();
                connectionsLoading = connectionsState.isLoading();
                swlyButtonVisible = connectionsState.getSwlyGetLikesBadgeVisible();
                unreadMessageCountVisible = connectionsState.getUnreadMessageCountVisibility();
                showAppLogo = connectionsState.getShowAppLogo();
                unreadMessageCount = connectionsState.getUnreadMessageCount();
                priorityLikesBannerEnabled = connectionsState.getCanShowPriorityLikesBanner();
                swlyMatchVisible = connectionsState.getShowSwlyMatch();
                newConversationCount = connectionsState.getNewConversationCount();
                newConversationCountVisible = connectionsState.getNewConversationCountVisibility();
                connectionText = connectionsState.getConnectionText();
            } else {
                connectionText = null;
                newConversationCount = null;
                connectionsBadgeEnabled = false;
                emptyConversation = false;
                emptyNewMatches = false;
                connectionsLoading = false;
                swlyButtonVisible = false;
                unreadMessageCountVisible = false;
                priorityLikesBannerEnabled = false;
                newConversationCountVisible = false;
            }
            if ((dirtyFlags & 50) != 0) {
                if (swlyMatchVisible) {
                    dirtyFlags |= 10880L;
                } else {
                    dirtyFlags |= 5440L;
                }
            }
            // Example: with swlyMatchVisible true the list gets matches_list_padding_when_swly as
            // start padding and the container gets pad_half_double as start margin; with false the
            // list takes pad_horiz and the container takes matches_list_padding_when_swly, so the
            // two swap dimensions.
            Resources resources = this.newMatchesList.getResources();
            if (swlyMatchVisible) {
                newMatchesListPaddingStart = resources.getDimension(R.dimen.matches_list_padding_when_swly);
            } else {
                newMatchesListPaddingStart = resources.getDimension(R.dimen.pad_horiz);
            }
            // The empty new-matches view gets pad_horiz vertical padding and pad_half_double end
            // padding while the swly match shows, and pad_half_tres and pad_horiz otherwise.
            resources = this.noNewMatches.getResources();
            if (swlyMatchVisible) {
                noNewMatchesVerticalPadding = resources.getDimension(R.dimen.pad_horiz);
            } else {
                noNewMatchesVerticalPadding = resources.getDimension(R.dimen.pad_half_tres);
            }
            if (swlyMatchVisible) {
                newMatchesContainerMarginStart = this.newMatchesContainer.getResources().getDimension(R.dimen.pad_half_double);
            } else {
                newMatchesContainerMarginStart = this.newMatchesContainer.getResources().getDimension(R.dimen.matches_list_padding_when_swly);
            }
            noNewMatchesPaddingEnd = this.noNewMatches.getResources().getDimension(swlyMatchVisible ? R.dimen.pad_half_double : R.dimen.pad_horiz);
        } else {
            newMatchesListPaddingStart = 0.0F;
            noNewMatchesPaddingEnd = 0.0F;
            noNewMatchesVerticalPadding = 0.0F;
            newMatchesContainerMarginStart = 0.0F;
            newConversationCount = null;
            connectionText = null;
            priorityLikesBannerEnabled = false;
            emptyNewMatches = false;
            connectionsBadgeEnabled = false;
            unreadMessageCountVisible = false;
            newConversationCountVisible = false;
            emptyConversation = false;
            connectionsLoading = false;
            swlyButtonVisible = false;
        }
        // Same mask as the computing block, so only values computed in this pass are written to
        // the views.
        if ((dirtyFlags & 50) != 0) {
            ViewBindingAdapterKt.setVisibleOrGone(this.appLogo, showAppLogo);
            ViewBindingAdapterKt.setVisibleOrGone(this.loading, connectionsLoading);
            TextViewBindingAdapter.setText(this.messagesCount, unreadMessageCount);
            ViewBindingAdapterKt.setVisibleOrGone(this.messagesCount, unreadMessageCountVisible);
            ViewExtensionsKt.setMarginStart(this.newMatchesContainer, newMatchesContainerMarginStart);
            TextViewBindingAdapter.setText(this.newMatchesCount, newConversationCount);
            ViewBindingAdapterKt.setVisibleOrGone(this.newMatchesCount, newConversationCountVisible);
            ViewExtensionsKt.setPaddingStart(this.newMatchesList, newMatchesListPaddingStart);
            ViewBindingAdapterKt.setVisibleOrGone(this.noConversations, emptyConversation);
            TextViewBindingAdapter.setText(this.noConversationsLabel, connectionText);
            ViewBindingAdapter.setPaddingEnd(this.noNewMatches, noNewMatchesPaddingEnd);
            ViewExtensionsKt.setVerticalPadding(this.noNewMatches, noNewMatchesVerticalPadding);
            ViewBindingAdapterKt.setVisibleOrGone(this.noNewMatches, emptyNewMatches);
            ViewBindingAdapterKt.setVisibleOrGone(this.notesContainer, connectionsBadgeEnabled);
            ViewBindingAdapterKt.setVisibleOrGone(this.priorityLikesAd.getRoot(), priorityLikesBannerEnabled);
            ViewBindingAdapterKt.setVisibleOrGone(this.swlyConnectionsButton.getRoot(), swlyButtonVisible);
            ViewBindingAdapterKt.setVisibleOrGone(this.swlyContainer, swlyMatchVisible);
        }
        // Bit 32 comes only from invalidateAll, so the top inset margin and the three click
        // listeners are attached once per full rebind, not on each state change.
        if ((dirtyFlags & 32) != 0) {
            ViewExtensionsKt.applyTopInsetMargin(this.appLogo, this.appLogo.getResources().getDimension(R.dimen.connections_margin));
            this.notesContainer.setOnClickListener(this.mNotesClickListener);
            // This entry point alone uses a debounced listener; the other two use plain
            // setOnClickListener.
            ViewExtensionsKt.setDebouncedClickListener(this.priorityLikesAd.getRoot(), this.mPriorityLikesClickListener);
            this.swlyConnectionsButton.getRoot().setOnClickListener(this.mSwlyClickListener);
        }
        // Mask 48 (bits 16 and 32) pushes the view model into the included bindings only when the
        // model itself changed or everything was invalidated.
        if ((dirtyFlags & 48) != 0) {
            this.notesConnectionsButton.setViewModel(connectionsViewModel);
            this.priorityLikesAd.setViewModel(connectionsViewModel);
            this.swlyConnectionsButton.setViewModel(connectionsViewModel);
        }
        // Runs each included binding's pending work after this binding's own, on every pass.
        executeBindingsOn(this.swlyConnectionsButton);
        executeBindingsOn(this.notesConnectionsButton);
        executeBindingsOn(this.priorityLikesAd);
    }

    @Override
    public final void onViewClick(int id, View view) {
        // Each case reads mViewModel at click time, so a click before setViewModel, or after it is
        // set to null, does nothing; otherwise the matching singleton ConnectionsAction is
        // dispatched.
        switch (id) {
            case 1:
                ConnectionsViewModel connectionsViewModel = this.mViewModel;
                if (connectionsViewModel != null) {
                    connectionsViewModel.dispatchAction(com.aa.swipe.connections.model.ConnectionsAction.SWLYPreviewClicked.INSTANCE);
                    return;
                }
                return;
            case 2:
                ConnectionsViewModel connectionsViewModel2 = this.mViewModel;
                if (connectionsViewModel2 != null) {
                    connectionsViewModel2.dispatchAction(com.aa.swipe.connections.model.ConnectionsAction.NotesPreviewClicked.INSTANCE);
                    return;
                }
                return;
            case 3:
                ConnectionsViewModel connectionsViewModel3 = this.mViewModel;
                if (connectionsViewModel3 != null) {
                    connectionsViewModel3.dispatchAction(com.aa.swipe.connections.model.ConnectionsAction.PriorityLikesBannerClicked.INSTANCE);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
