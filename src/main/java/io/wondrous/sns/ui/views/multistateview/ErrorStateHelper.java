package io.wondrous.sns.ui.views.multistateview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

/**
 * The error state of a multi-state view: inflates the generic or network error layout into the
 * content container, or takes the specific one from the view, keeping one state view at a time.
 */
public class ErrorStateHelper {

    private final SnsMultiStateViewContract multiStateView;
    private final ViewGroup container;
    @LayoutRes
    private final int genericLayoutId;
    @LayoutRes
    private final int networkLayoutId;
    @LayoutRes
    private final int specificLayoutId;

    /** The state view now in the container, if any. */
    @Nullable
    public View stateView;

    public ErrorStateHelper(SnsMultiStateViewContract multiStateView, ViewGroup container,
            @LayoutRes int genericLayoutId, @LayoutRes int networkLayoutId, @LayoutRes int specificLayoutId) {
        this.multiStateView = multiStateView;
        this.container = container;
        this.genericLayoutId = genericLayoutId;
        this.networkLayoutId = networkLayoutId;
        this.specificLayoutId = specificLayoutId;
    }

    public void hide() {
        if (stateView != null) {
            stateView.setVisibility(View.GONE);
        }
    }

    public void showGeneric() {
        show(inflate(genericLayoutId));
    }

    public void showNetwork() {
        show(inflate(networkLayoutId));
    }

    /** A layout id of 0 stands for the view's own specific error layout. */
    public void showSpecific(@LayoutRes int layoutResId) {
        show(multiStateView.onErrorSpecific(layoutResId != 0 ? layoutResId : specificLayoutId));
    }

    private View inflate(@LayoutRes int layoutId) {
        return LayoutInflater.from(container.getContext()).inflate(layoutId, container, false);
    }

    private void show(View view) {
        if (stateView != view) {
            if (stateView != null) {
                container.removeView(stateView);
            }
            container.addView(view);
            stateView = view;
        }
        view.setVisibility(View.VISIBLE);
        multiStateView.onErrorShown(view);
    }
}
