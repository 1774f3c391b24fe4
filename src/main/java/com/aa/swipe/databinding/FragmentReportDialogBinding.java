/*
 * Wires the report dialog's views directly rather than through binding expressions. The
 * constructor finds all seventeen views by id and forwards each edit of the details field to the
 * view model's setDetails. Both cancel buttons call the interactor's cancel, and the submit button
 * calls its release. setLoading shows or hides the progress indicator at once, while setViewModel
 * and setInteractor only store references that the listeners read when they fire. executeBindings
 * is empty and hasPendingBindings is always false, so a binding pass changes nothing.
 */
package com.aa.swipe.databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aa.swipe.R;
import com.aa.swipe.user.report.ReportButtonView;
import com.aa.swipe.user.report.ReportCancelable;
import com.aa.swipe.user.report.ReportViewModel;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding of fragment_report_dialog: a reasons list with its cancel, a free-response form with
 * details, cancel and submit, and start and end guidelines. It holds three variables: loading
 * (shows the progress indicator), view model (the details input is kept in its details, as a
 * two-way binding would) and interactor (the cancel buttons cancel, submit releases).
 */
public class FragmentReportDialogBinding extends ViewDataBinding {
  /**
   * Starts as the layout sets it; after that only setLoading changes its visibility in this class.
   */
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

  /**
   * Every edit is forwarded to the view model's details by the watcher set up in the constructor.
   */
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
  @Nullable
  protected Boolean mLoading;

  /**
   * Read on each edit of the details field, not when set.
   */
  @Nullable
  protected ReportViewModel mViewModel;

  /**
   * Read at click time by the cancel and submit listeners.
   */
  @Nullable
  protected ReportCancelable mInteractor;

  public FragmentReportDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // No observable slots: nothing is observed, and views change only through the setters and
    // listeners.
    super(bindingComponent, root, 0);
    this.progressIndicator = root.findViewById(R.id.progress_indicator);
    this.reportDialogDescription = root.findViewById(R.id.report_dialog_description);
    this.reportDialogDescriptionDivider = root.findViewById(R.id.report_dialog_description_divider);
    this.reportDialogFreeResponse = root.findViewById(R.id.report_dialog_free_response);
    this.reportDialogFreeResponseCancel = root.findViewById(R.id.report_dialog_free_response_cancel);
    this.reportDialogFreeResponseDetails = root.findViewById(R.id.report_dialog_free_response_details);
    this.reportDialogFreeResponseOption = root.findViewById(R.id.report_dialog_free_response_option);
    this.reportDialogFreeResponseOptionDivider = root.findViewById(R.id.report_dialog_free_response_option_divider);
    this.reportDialogFreeResponseRoot = root.findViewById(R.id.report_dialog_free_response_root);
    this.reportDialogFreeResponseSubmit = root.findViewById(R.id.report_dialog_free_response_submit);
    this.reportDialogGuidelineEnd = root.findViewById(R.id.report_dialog_guideline_end);
    this.reportDialogGuidelineStart = root.findViewById(R.id.report_dialog_guideline_start);
    this.reportDialogReasons = root.findViewById(R.id.report_dialog_reasons);
    this.reportDialogReasonsCancel = root.findViewById(R.id.report_dialog_reasons_cancel);
    this.reportDialogReasonsRecycler = root.findViewById(R.id.report_dialog_reasons_recycler);
    this.reportDialogSubtitle = root.findViewById(R.id.report_dialog_subtitle);
    this.reportDialogTitle = root.findViewById(R.id.report_dialog_title);
    // The typed details go to the view model, as the layout's two-way binding did.
    this.reportDialogFreeResponseDetails.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {}

      @Override
      public void afterTextChanged(Editable s) {
        // Edits made before setViewModel are dropped, and text already typed is not copied over
        // when a view model is set later.
        if (mViewModel != null) {
          // A null Editable is passed on as null details.
          mViewModel.setDetails(s == null ? null : s.toString());
        }
      }
    });
    // One listener serves both cancel buttons, so either one calls cancel.
    View.OnClickListener cancel = v -> {
      if (mInteractor != null) mInteractor.cancel();
    };
    this.reportDialogReasonsCancel.setOnClickListener(cancel);
    this.reportDialogFreeResponseCancel.setOnClickListener(cancel);
    this.reportDialogFreeResponseSubmit.setOnClickListener(v -> {
      // Submit calls release on the interactor; it does not itself read the details field.
      if (mInteractor != null) mInteractor.release();
    });
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static FragmentReportDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflating with attachToRoot false returns the layout's own root even when a parent is given;
    // adding it by hand then does the attach.
    View view = inflater.inflate(R.layout.fragment_report_dialog, root, false);
    if (attachToRoot && root != null) {
      root.addView(view);
    }
    // bind may return a binding already attached to this view instead of a new one.
    return bind(view);
  }

  @NonNull
  public static FragmentReportDialogBinding bind(@NonNull View view) {
    FragmentReportDialogBinding binding = DataBindingUtil.getBinding(view);
    // Reuse keeps one binding per view, so the listeners are not registered twice on the same
    // views.
    return binding != null ? binding : new FragmentReportDialogBinding(null, view);
  }

  /**
   * Takes a boxed Boolean, so null is an accepted argument; only true shows the indicator.
   */
  public void setLoading(@Nullable Boolean loading) {
    this.mLoading = loading;
    // The visibility is set here at once rather than in a binding pass; GONE, not INVISIBLE, so
    // the hidden indicator frees its space.
    progressIndicator.setVisibility(Boolean.TRUE.equals(loading) ? View.VISIBLE : View.GONE);
  }

  @Nullable
  public Boolean getLoading() {
    return mLoading;
  }

  public void setViewModel(@Nullable ReportViewModel viewModel) {
    // No rebind or view update; the listeners pick up the new value the next time they fire.
    this.mViewModel = viewModel;
  }

  /**
   * Returns whatever mViewModel holds, which is null until setViewModel is called.
   */
  @Nullable
  public ReportViewModel getViewModel() {
    return mViewModel;
  }

  public void setInteractor(@Nullable ReportCancelable cancelable) {
    // Only stored; clicks while it is null do nothing.
    this.mInteractor = cancelable;
  }

  @Nullable
  public ReportCancelable getInteractor() {
    return mInteractor;
  }

  @Override
  public boolean hasPendingBindings() {
    // Always false: nothing is deferred, since the setters and listeners update views themselves.
    return false;
  }

  @Override
  public void invalidateAll() {
    // Schedules a pass that has nothing to do, because executeBindings is empty.
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for every id, so loading, view model and interactor are set only through their
    // typed setters.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Empty: all view updates happen in setLoading and in the listeners set up in the constructor.
   */
  @Override
  protected void executeBindings() {
  }
}
