/*
 * Declares the portals end card binding as six views fixed at construction: a guideline, the
 * container, the card, the exit button and two texts. inflate goes through DataBindingUtil.inflate
 * for item_portals_last_card, which returns the binding generated for that layout, so any
 * behaviour comes from that class.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;

/**
 * Binding of item_portals_last_card: the end card of the portals feed (header, text, exit button).
 * LastCardBinding resolves the views; PortalsAdapter's EndCardHolder fills them.
 */
public abstract class PortalsLastCardBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout lastCardContainer;

  @NonNull
  public final CardView lastCardView;

  @NonNull
  public final Button portalsExitBtn;

  @NonNull
  public final TextView seenAllPortalsTxt;

  @NonNull
  public final TextView thatsAllTxt;

  /**
   * Nothing is checked here; the subclass must pass views it found in the layout.
   */
  public PortalsLastCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, ConstraintLayout lastCardContainer, CardView lastCardView,
      Button portalsExitBtn, TextView seenAllPortalsTxt, TextView thatsAllTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.lastCardContainer = lastCardContainer;
    this.lastCardView = lastCardView;
    this.portalsExitBtn = portalsExitBtn;
    this.seenAllPortalsTxt = seenAllPortalsTxt;
    this.thatsAllTxt = thatsAllTxt;
  }

  @NonNull
  public static PortalsLastCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The result is inferred as this type, so if the layout's generated binding does not extend
    // PortalsLastCardBinding, the call fails with a ClassCastException. With attachToRoot true,
    // the inflated card is added to root.
    return DataBindingUtil.inflate(inflater, R.layout.item_portals_last_card, root, attachToRoot);
  }
}
