/*
 * Swaps a pull-to-refresh area between flipper child 0, used for loading, and a container that
 * holds the caller's content layout and is handed to two helpers for the empty and error views.
 * initView reads every layout id and the action button id from styled attributes and builds the
 * tree in a fixed order. Each public show method first selects the flipper child, hides the
 * competing views and stops the spinner, and only then shows its own view. A swipe runs refresh,
 * which forwards to the listener set with setOnRefreshListener.
 */
package io.wondrous.sns.ui.views.multistateview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;

import androidx.annotation.AttrRes;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.aa.swipe.R;

import app.ui.res.ViewUtils;

public class SnsMultiStateView extends FrameLayout implements SnsMultiStateViewContract {

    /**
     * Theme attribute that supplies default values for the styled attributes read in initView.
     */
    @AttrRes
    public static final int defaultStyle = R.attr.snsMultiStateViewStyle;

    // state flipper
    public ViewFlipper stateFlipper;
    /**
     * Holds the inflated content view and is passed to both helpers; showContentFlipper makes it
     * visible and showLoading hides it.
     */
    public ViewGroup contentContainer;
    public LayoutInflater layoutInflater;

    // refresh view
    public SwipeRefreshLayout refreshLayout;
    /**
     * Null until setOnRefreshListener is called; while null, refresh does nothing.
     */
    @Nullable
    public SwipeRefreshLayout.OnRefreshListener refreshListener;

    // error state
    public ErrorStateHelper errorStateHelper;

    // empty state
    public EmptyStateHelper emptyStateHelper;

    // content
    public View contentView;

    // id for action button
    public int actionButtonId;

    public SnsMultiStateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, defaultStyle);
    }

    /**
     * Inflated without attaching, so the container's layout params apply, then added by hand and
     * kept GONE until showContent.
     */
    private void setupContent(int layoutId) {
        contentView = layoutInflater.inflate(layoutId, contentContainer, false);
        contentContainer.addView(contentView);
        contentView.setVisibility(GONE);
    }

    public void setNestedScrollEnabled(boolean enabled) {
        refreshLayout.setNestedScrollingEnabled(enabled);
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshLayout.setEnabled(enabled);
    }

    /**
     * Shows flipper child 1 and stops the spinner; the caller still decides which of content,
     * empty or error is visible inside the container.
     */
    public void showContentFlipper() {
        stateFlipper.setDisplayedChild(1);
        contentContainer.setVisibility(VISIBLE);
        refreshLayout.setRefreshing(false);
    }

    /**
     * Inflates the state flipper and attaches it to this view.
     */
    public final void inflateFlipper(Context context) {
        stateFlipper = (ViewFlipper) layoutInflater.inflate(R.layout.sns_multi_state_view, this, false);
        addView(stateFlipper);

        // Main container for group of state views
        contentContainer = stateFlipper.findViewById(R.id.snsMsvContentContainer);
    }

    /**
     * Marked CallSuper because it sets the fields every other method uses. Since the constructor
     * calls it, an override runs before its subclass's field initializers. The flipper must exist
     * first so the helpers and the content get contentContainer, and the refresh view can be found
     * only once the flipper is attached.
     */
    @CallSuper
    public void initView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        this.layoutInflater = LayoutInflater.from(context);

        inflateFlipper(context);

        TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.SnsMultiStateView, defStyle, 0);

        // Missing layout attributes fall back to 0, while the action button id falls back to
        // R.id.snsMsvActionButtonView.
        int contentLayoutId = a.getResourceId(R.styleable.SnsMultiStateView_snsMsvContentLayout, 0);
        int errorGenericLayoutId = a.getResourceId(R.styleable.SnsMultiStateView_snsMsvErrorGenericLayout, 0);
        int errorNetworkLayoutId = a.getResourceId(R.styleable.SnsMultiStateView_snsMsvErrorNetworkLayout, 0);
        int errorSpecificLayoutId = a.getResourceId(R.styleable.SnsMultiStateView_snsMsvErrorSpecificLayout, 0);
        int emptyGenericLayoutId = a.getResourceId(R.styleable.SnsMultiStateView_snsMsvEmptyGenericLayout, 0);
        int emptySpecificLayoutId = a.getResourceId(R.styleable.SnsMultiStateView_snsMsvEmptySpecificLayout, 0);
        actionButtonId = a.getResourceId(R.styleable.SnsMultiStateView_snsMsvActionButtonId, R.id.snsMsvActionButtonView);

        // Recycled once every value has been read; the TypedArray must not be used after this.
        a.recycle();

        errorStateHelper = new ErrorStateHelper(this, contentContainer, errorGenericLayoutId, errorNetworkLayoutId, errorSpecificLayoutId);
        emptyStateHelper = new EmptyStateHelper(this, contentContainer, emptyGenericLayoutId, emptySpecificLayoutId);

        setupContent(contentLayoutId);
        initRefreshView();
    }

    /**
     * Only the error side is hidden here; the calling method then asks emptyStateHelper to show
     * its view.
     */
    public final void prepareEmptyState() {
        showContentFlipper();
        errorStateHelper.hide();
        contentView.setVisibility(GONE);
        stopRefreshing();
    }

    /**
     * Mirrors prepareEmptyState with the two helpers swapped.
     */
    public final void prepareErrorState() {
        showContentFlipper();
        emptyStateHelper.hide();
        contentView.setVisibility(GONE);
        stopRefreshing();
    }

    @Nullable
    @Override
    public View getEmptyView() {
        return emptyStateHelper.stateView;
    }

    @Nullable
    @Override
    public View getErrorView() {
        return errorStateHelper.stateView;
    }

    public final void stopRefreshing() {
        refreshLayout.setRefreshing(false);
    }

    public final void initRefreshView() {
        refreshLayout = findViewById(R.id.snsMsvRefreshView);
        // The method reference makes a swipe gesture run refresh, which switches to loading first
        // when the content is hidden.
        refreshLayout.setOnRefreshListener(this::refresh);
    }

    /**
     * Returns the view for a specific empty state; subclasses may override.
     */
    @Override
    public View onEmptySpecific(int layoutResId) {
        // Ignores layoutResId and returns a blank View with no content.
        return new View(getContext());
    }

    /**
     * Returns the view for a specific error state; subclasses may override.
     */
    @NonNull
    @Override
    public View onErrorSpecific(int layoutResId) {
        // Same blank default as onEmptySpecific; layoutResId is unused here as well.
        return new View(getContext());
    }

    @Override
    public void onEmptyShown(View emptyView) {
        // optional to override
    }

    @Override
    public void onErrorShown(View errorView) {
        // optional to override
    }

    /**
     * Does nothing without a listener. If the content is hidden, for example while an error shows,
     * it switches to child 0 first, but visible content stays on screen while the listener
     * reloads. showLoading also clears the spinner.
     */
    @Override
    public void refresh() {
        if (refreshListener != null) {
            if (contentView.getVisibility() != VISIBLE) {
                showLoading();
            }

            refreshListener.onRefresh();
        }
    }

    @Override
    public void setActionBtnOnClickListener(@NonNull OnClickListener listener) {
        // Looked up across the whole view tree at call time, so the button must already exist
        // then; if it is absent, the call has no effect.
        View view = findViewById(actionButtonId);

        if (view != null) {
            ViewUtils.setOnClickListener(view, listener);
        }
    }

    @Override
    public void setOnRefreshListener(@NonNull SwipeRefreshLayout.OnRefreshListener listener) {
        refreshListener = listener;
    }

    /**
     * Shows internal content and hides any other shown items.
     */
    @Override
    public void showContent() {
        showContentFlipper();
        errorStateHelper.hide();
        emptyStateHelper.hide();
        contentView.setVisibility(VISIBLE);
        stopRefreshing();
    }

    @Override
    public void showEmptyGeneric() {
        prepareEmptyState();
        emptyStateHelper.showGeneric();
    }

    @Override
    public void showEmptySpecific(int layoutResId) {
        prepareEmptyState();
        emptyStateHelper.showSpecific(layoutResId);
    }

    @Override
    public void showErrorGeneric() {
        prepareErrorState();
        errorStateHelper.showGeneric();
    }

    @Override
    public void showErrorNetwork() {
        prepareErrorState();
        errorStateHelper.showNetwork();
    }

    @Override
    public void showErrorSpecific(int layoutResId) {
        prepareErrorState();
        errorStateHelper.showSpecific(layoutResId);
    }

    @Override
    public void showLoading() {
        // Child 0 takes the place of the container, and hiding the container with GONE takes the
        // content view with it.
        stateFlipper.setDisplayedChild(0);
        contentContainer.setVisibility(GONE);
        refreshLayout.setRefreshing(false);
    }
}
