/*
 * Declares the eighteen views of a suggested-for-you screen as final public fields, together with
 * a slot for its SuggestedForYouViewModel. Setting the view model and all binding work are left to
 * a concrete subclass. The constructor forwards the binding component, root and local field count
 * to ViewDataBinding, then stores each view argument in its field without any check, so the fields
 * hold exactly what the subclass passes in.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aa.swipe.capturecurrentlyinto.vm.suggestedforyouviewmodel.SuggestedForYouViewModel;

public abstract class SuggestedForYouBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView cancelText;

  @NonNull
  public final LinearLayout dordaRiaRecyclerContainer;

  @NonNull
  public final ConstraintLayout dordaRiaSearchLayout;

  @NonNull
  public final ConstraintLayout dordaRiaTopSection;

  @NonNull
  public final ImageView emptyDordaRiaSearch;

  @NonNull
  public final TextView emptySearchText;

  @NonNull
  public final ConstraintLayout fragmentContainer;

  @NonNull
  public final ImageView iconClearSearch;

  @NonNull
  public final Button moreSuggestionsBtn;

  @NonNull
  public final ProgressBar progressIndicator;

  @NonNull
  public final EditText searchBar;

  @NonNull
  public final Button searchBtn;

  @NonNull
  public final ConstraintLayout searchCancelContainer;

  @NonNull
  public final ImageView suggestedForYouBackBtn;

  @NonNull
  public final RecyclerView suggestedForYouRecyclerView;

  @NonNull
  public final TextView suggestedForYouSubText;

  @NonNull
  public final TextView suggestedForYouText;

  @NonNull
  public final ConstraintLayout suggestedForYouTxtContainer;

  /**
   * Protected so the subclass's setViewModel can store the instance; it is null until then.
   */
  protected SuggestedForYouViewModel mViewModel;

  public SuggestedForYouBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelText, LinearLayout dordaRiaRecyclerContainer,
      ConstraintLayout dordaRiaSearchLayout, ConstraintLayout dordaRiaTopSection,
      ImageView emptyDordaRiaSearch, TextView emptySearchText,
      ConstraintLayout fragmentContainer, ImageView iconClearSearch, Button moreSuggestionsBtn,
      ProgressBar progressIndicator, EditText searchBar, Button searchBtn,
      ConstraintLayout searchCancelContainer, ImageView suggestedForYouBackBtn,
      RecyclerView suggestedForYouRecyclerView, TextView suggestedForYouSubText,
      TextView suggestedForYouText, ConstraintLayout suggestedForYouTxtContainer) {
    // Runs before any field below is assigned, so the view fields are still unset while the
    // superclass constructor executes.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelText = cancelText;
    this.dordaRiaRecyclerContainer = dordaRiaRecyclerContainer;
    this.dordaRiaSearchLayout = dordaRiaSearchLayout;
    this.dordaRiaTopSection = dordaRiaTopSection;
    this.emptyDordaRiaSearch = emptyDordaRiaSearch;
    this.emptySearchText = emptySearchText;
    this.fragmentContainer = fragmentContainer;
    this.iconClearSearch = iconClearSearch;
    this.moreSuggestionsBtn = moreSuggestionsBtn;
    this.progressIndicator = progressIndicator;
    // searchBar is the only EditText among the fields; the rest are text views, buttons, images, a
    // progress bar, a list and containers.
    this.searchBar = searchBar;
    this.searchBtn = searchBtn;
    this.searchCancelContainer = searchCancelContainer;
    this.suggestedForYouBackBtn = suggestedForYouBackBtn;
    this.suggestedForYouRecyclerView = suggestedForYouRecyclerView;
    this.suggestedForYouSubText = suggestedForYouSubText;
    this.suggestedForYouText = suggestedForYouText;
    this.suggestedForYouTxtContainer = suggestedForYouTxtContainer;
  }

  /**
   * Abstract, so each concrete binding decides what storing the view model triggers and which
   * views it drives.
   */
  public abstract void setViewModel(SuggestedForYouViewModel viewModel);
}
