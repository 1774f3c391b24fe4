package com.aa.swipe.captureemail.view;

/**
 * EmailFragmentBase casts its component to this and passes itself as an AssetPathResolver.
 */
public interface EmailInjector {
  void inject(AssetPathResolver assetPathResolver);
}
