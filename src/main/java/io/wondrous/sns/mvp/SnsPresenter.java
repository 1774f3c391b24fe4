package io.wondrous.sns.mvp;

/**
 * A presenter over an SnsView (no file held it; written from ChatInputMvp$Presenter, which extends it, and
 * ChatInputFragment, its view): it drives the view from its attach until its detach.
 */
public interface SnsPresenter<V extends SnsView> {

    void onViewAttached(V view);

    void onViewDetached();
}
