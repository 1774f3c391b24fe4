package com.aa.swipe.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aa.swipe.user.report.ReportButtonView;
import com.aa.swipe.user.report.ReportCancelable;
import com.aa.swipe.user.report.ReportViewModel;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Report dialog views: a reasons list with its cancel, a free-response form with details, cancel
 * and submit, and start and end guidelines. It holds three variables: loading, view model and
 * interactor.
 */
public abstract class ReportDialogBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressIndicator;

  @NonNull
  public final TextView reportDialogDescription;

  @NonNull
  public final View reportDialogDescriptionDivider;

  @NonNull
  public final ConstraintLayout reportDialogFreeResponse;

  @NonNull
  public final TextView reportDialogFreeResponseCancel;

  @NonNull
  public final EditText reportDialogFreeResponseDetails;

  @NonNull
  public final ReportButtonView reportDialogFreeResponseOption;

  @NonNull
  public final View reportDialogFreeResponseOptionDivider;

  @NonNull
  public final TextInputLayout reportDialogFreeResponseRoot;

  @NonNull
  public final TextView reportDialogFreeResponseSubmit;

  @NonNull
  public final Guideline reportDialogGuidelineEnd;

  @NonNull
  public final Guideline reportDialogGuidelineStart;

  @NonNull
  public final LinearLayout reportDialogReasons;

  @NonNull
  public final TextView reportDialogReasonsCancel;

  @NonNull
  public final RecyclerView reportDialogReasonsRecycler;

  @NonNull
  public final TextView reportDialogSubtitle;

  @NonNull
  public final TextView reportDialogTitle;

  /**
   * Boxed, so it stays null until setLoading is called. Code reading it must allow for null.
   */
  protected Boolean mLoading;

  protected ReportViewModel mViewModel;

  protected ReportCancelable mInteractor;

  public ReportDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressIndicator, TextView reportDialogDescription,
      View reportDialogDescriptionDivider, ConstraintLayout reportDialogFreeResponse,
      TextView reportDialogFreeResponseCancel, EditText reportDialogFreeResponseDetails,
      ReportButtonView reportDialogFreeResponseOption, View reportDialogFreeResponseOptionDivider,
      TextInputLayout reportDialogFreeResponseRoot, TextView reportDialogFreeResponseSubmit,
      Guideline reportDialogGuidelineEnd, Guideline reportDialogGuidelineStart,
      LinearLayout reportDialogReasons, TextView reportDialogReasonsCancel,
      RecyclerView reportDialogReasonsRecycler, TextView reportDialogSubtitle,
      TextView reportDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressIndicator = progressIndicator;
    this.reportDialogDescription = reportDialogDescription;
    this.reportDialogDescriptionDivider = reportDialogDescriptionDivider;
    this.reportDialogFreeResponse = reportDialogFreeResponse;
    this.reportDialogFreeResponseCancel = reportDialogFreeResponseCancel;
    this.reportDialogFreeResponseDetails = reportDialogFreeResponseDetails;
    this.reportDialogFreeResponseOption = reportDialogFreeResponseOption;
    this.reportDialogFreeResponseOptionDivider = reportDialogFreeResponseOptionDivider;
    this.reportDialogFreeResponseRoot = reportDialogFreeResponseRoot;
    this.reportDialogFreeResponseSubmit = reportDialogFreeResponseSubmit;
    this.reportDialogGuidelineEnd = reportDialogGuidelineEnd;
    this.reportDialogGuidelineStart = reportDialogGuidelineStart;
    this.reportDialogReasons = reportDialogReasons;
    this.reportDialogReasonsCancel = reportDialogReasonsCancel;
    this.reportDialogReasonsRecycler = reportDialogReasonsRecycler;
    this.reportDialogSubtitle = reportDialogSubtitle;
    this.reportDialogTitle = reportDialogTitle;
  }

  /**
   * Takes a boxed Boolean, so null is an accepted argument.
   */
  public abstract void setLoading(Boolean loading);

  public abstract void setViewModel(ReportViewModel viewModel);

  /**
   * The only getter among the three variables. It returns whatever mViewModel holds, which is null
   * until a subclass assigns it.
   */
  public ReportViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The parameter is named cancelable, but the matching field is mInteractor.
   */
  public abstract void setInteractor(ReportCancelable cancelable);
}
