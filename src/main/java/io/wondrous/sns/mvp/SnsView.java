package io.wondrous.sns.mvp;

/**
 * A view that an SnsPresenter drives (no file held it; written from ChatInputMvp$View, which extends it).
 */
public interface SnsView {
}
