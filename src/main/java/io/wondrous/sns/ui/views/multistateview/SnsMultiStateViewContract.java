package io.wondrous.sns.ui.views.multistateview;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * What a multi-state view offers its screens: switching between loading, content, empty and error
 * states, the views shown for them, and refresh handling. SnsMultiStateView implements it.
 */
public interface SnsMultiStateViewContract {

    @Nullable
    View getEmptyView();

    @Nullable
    View getErrorView();

    View onEmptySpecific(int layoutResId);

    @NonNull
    View onErrorSpecific(int layoutResId);

    void onEmptyShown(View emptyView);

    void onErrorShown(View errorView);

    void refresh();

    void setActionBtnOnClickListener(@NonNull View.OnClickListener listener);

    void setOnRefreshListener(@NonNull SwipeRefreshLayout.OnRefreshListener listener);

    void showContent();

    void showEmptyGeneric();

    void showEmptySpecific(int layoutResId);

    void showErrorGeneric();

    void showErrorNetwork();

    void showErrorSpecific(int layoutResId);

    void showLoading();
}
