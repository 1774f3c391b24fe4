/*
 * Base binding for a single prompt row: it keeps the promptName text view and the Prompts value,
 * which a subclass stores through setPrompt and getPrompt returns.
 */
package com.aa.swipe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class PromptItemBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final android.widget.TextView promptName;
  protected com.aa.swipe.network.domains.profile.model.setting.Prompts mPrompt;
  public PromptItemBinding(Object bindingComponent, View root, int localFieldCount,
      android.widget.TextView promptName) {
    super(bindingComponent, root, localFieldCount);
this.promptName = promptName;
  }
  public abstract void setPrompt(@Nullable com.aa.swipe.network.domains.profile.model.setting.Prompts prompt);
  @Nullable
  public com.aa.swipe.network.domains.profile.model.setting.Prompts getPrompt() {
    return mPrompt;
  }

}
