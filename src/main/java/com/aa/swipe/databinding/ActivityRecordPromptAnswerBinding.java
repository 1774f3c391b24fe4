/*
 * Connects the voice prompt recording screen to a RecordPromptViewModel. Setting the view model,
 * or calling invalidateAll, marks bits in mDirtyFlags and requests a rebind; executeBindings later
 * copies and clears those bits and updates only the views they cover. The prompt title LiveData is
 * watched through local field slot 0 and the state StateFlow through slot 1, and their changes
 * come back through onFieldChange, which marks their own bits. Three ClickCallback instances send
 * clicks from the back button, the done button and the redo container to onViewClick, which
 * dispatches the matching RecordPromptAction when a view model is set.
 */
package com.aa.swipe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LiveData;

import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.mvi.vm.MviViewModel;
import com.aa.swipe.prompts.voice.record_prompt_answer.model.RecordPromptAction;
import com.aa.swipe.prompts.voice.record_prompt_answer.model.RecordPromptAnswerState;
import com.aa.swipe.prompts.voice.record_prompt_answer.viewmodel.RecordPromptViewModel;

public class ActivityRecordPromptAnswerBinding extends VoicePromptRecordBinding implements ClickCallback.ClickListener {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  // view ids mapped to their binding indices
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots 11 to 17 hold views that mapBindings finds by id rather than by binding tag; they are
    // only handed to the superclass and get no bound values here.
    sViewsWithIds.put(2131361888, 11);
    sViewsWithIds.put(2131363680, 12);
    sViewsWithIds.put(2131363599, 13);
    sViewsWithIds.put(2131363609, 14);
    sViewsWithIds.put(2131363648, 15);
    sViewsWithIds.put(2131363143, 16);
    sViewsWithIds.put(2131363149, 17);
  }
  @NonNull
  private final ConstraintLayout mboundView0;
  /**
   * Built in the constructor with source ids 3, 1 and 2; onViewClick switches on these ids.
   */
  private final View.OnClickListener mCallback138;
  private final View.OnClickListener mCallback136;
  private final View.OnClickListener mCallback137;

  public ActivityRecordPromptAnswerBinding(final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
    // Asks mapBindings for 18 slots (indices 0 to 17), filled from the root's tagged views and the
    // id table above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private ActivityRecordPromptAnswerBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    // The 2 is the count of observed local fields: slot 0 for the title LiveData and slot 1 for
    // the state StateFlow, the two cases in onFieldChange.
    super(bindingComponent, root, 2
      , (android.view.View) bindings[11]
      , (android.widget.TextView) bindings[2]
      , (android.widget.ProgressBar) bindings[6]
      , (android.widget.ImageView) bindings[9]
      , (android.widget.ImageView) bindings[1]
      , (android.widget.ImageView) bindings[16]
      , (android.widget.ImageView) bindings[17]
      , (android.widget.LinearLayout) bindings[10]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[13]
      , (android.widget.TextView) bindings[14]
      , (androidx.constraintlayout.widget.Guideline) bindings[15]
      , (androidx.cardview.widget.CardView) bindings[3]
      , (android.widget.TextView) bindings[7]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
      , (com.masoudss.lib.WaveformSeekBar) bindings[4]
      , (com.aa.swipe.prompts.voice.record_prompt_answer.view.WaveForm) bindings[5]
      );
    // Clears the tag on each view that carries a bound value, once mapBindings has located it.
    this.doneBtn.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.progressBar.setTag(null);
    this.promptsRecordToolTip.setTag(null);
    this.recordPromptAnswerBackBtn.setTag(null);
    this.redoRecordingContainer.setTag(null);
    this.tapToRecord.setTag(null);
    this.voicePromptCardView.setTag(null);
    this.voicePromptTitle.setTag(null);
    this.waveFormSeekBar.setTag(null);
    this.waveFormView.setTag(null);
    setRootTag(root);
    // These source ids must match the cases in onViewClick: 1 is back, 2 is done and 3 is redo.
    mCallback138 = new ClickCallback(this, 3);
    mCallback136 = new ClickCallback(this, 1);
    mCallback137 = new ClickCallback(this, 2);
    // Sets only bit 0x8, which falls inside every mask that executeBindings tests (0xd, 0xe and
    // 0x8), so the first pass binds everything, including the click listeners.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
      // Only variable id 102 is accepted, and the cast throws ClassCastException if the value is
      // not a RecordPromptViewModel; any other id returns false, telling the caller it was not
      // handled.
      if (102 == variableId) {
          setViewModel((RecordPromptViewModel) variable);
      } else {
          return false;
      }
      return true;
  }

  @Override
  public void setViewModel(final RecordPromptViewModel ViewModel) {
    // Bit 0x4 is in both the 0xd and 0xe masks, so a new view model re-reads the title and the
    // state and moves both observers to the new sources.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(102);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // localFieldId is the slot number passed to the register calls in executeBindings; only a
    // BR._all notification marks the field dirty, and any other fieldId returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeState((kotlinx.coroutines.flow.StateFlow<RecordPromptAnswerState>) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeData(androidx.lifecycle.MutableLiveData<java.lang.String> Data, int fieldId) {
    if (fieldId == com.aa.swipe.BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeState(kotlinx.coroutines.flow.StateFlow<RecordPromptAnswerState> State, int fieldId) {
    if (fieldId == com.aa.swipe.BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Reading and zeroing the flags under the lock means a change that arrives during this pass
    // sets fresh bits and leads to another pass rather than being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    RecordPromptViewModel viewModel = mViewModel;
    RecordPromptAnswerState state = null;
    java.lang.String viewModelPromptTitleValue = null;
    LiveData<java.lang.String> viewModelPromptTitle = null;
    kotlinx.coroutines.flow.StateFlow<RecordPromptAnswerState> viewModelState = null;
    int stateTapToRecordTextVisibility = 0;
    int stateProgressVisibility = 0;
    boolean stateDoneEnabled = false;
    int doneBtnTextColor = 0;
    int stateWaveFormPlaybackVisibility = 0;
    int stateToolTipVisibility = 0;
    int stateRedoRecordingContainer = 0;
    int stateWaveFormRecordingVisibility = 0;

    if ((dirtyFlags & 0xfL) != 0) {

        if ((dirtyFlags & 0xdL) != 0) {
          if (viewModel != null) {
            // read viewModel.getPromptTitle()
            viewModelPromptTitle = viewModel.getPromptTitle();
          }
          // Runs even when the view model is null, so a null source drops the observer left on a
          // previous view model.
          updateLiveDataRegistration(0, viewModelPromptTitle);

          if (viewModelPromptTitle != null) {
            viewModelPromptTitleValue = viewModelPromptTitle.getValue();
          }
        }

        if ((dirtyFlags & 0xeL) != 0) {
          if (viewModel != null) {
            // read viewModel.getState()
            viewModelState = viewModel.getState();
          }
          ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelState);

          if (viewModelState != null) {
            state = viewModelState.getValue();
          }

          // With no state, every visibility stays 0, which is View.VISIBLE, and doneEnabled stays
          // false; a null view model therefore shows all these views, with a disabled done button
          // in the color chosen for false.
          if (state != null) {
            stateTapToRecordTextVisibility = state.getTapToRecordTextVisibility();
            stateProgressVisibility = state.getProgressVisibility();
            stateWaveFormPlaybackVisibility = state.getWaveFormPlaybackVisibility();
            stateToolTipVisibility = state.getToolTipVisibility();
            stateRedoRecordingContainer = state.getRedoRecordingContainer();
            stateWaveFormRecordingVisibility = state.getWaveFormRecordingVisibility();
            stateDoneEnabled = state.getDoneEnabled();
          }
          if ((dirtyFlags & 0xeL) != 0) {
            if (stateDoneEnabled) {
                  dirtyFlags |= 0x20L;
            }
            else {
                  dirtyFlags |= 0x10L;
            }
          }

          // text color of the done button depends on whether it is enabled
          doneBtnTextColor = getColorFromResource(this.doneBtn, stateDoneEnabled ? 2131101426 : 2131101455);
        }
    }
    // Mask 0xe covers a state change, a view model swap and full invalidation; a title-only change
    // (0x1) skips these views.
    if ((dirtyFlags & 0xeL) != 0) {

      this.doneBtn.setEnabled(stateDoneEnabled);
      this.doneBtn.setTextColor(doneBtnTextColor);
      this.progressBar.setVisibility(stateProgressVisibility);
      this.promptsRecordToolTip.setVisibility(stateToolTipVisibility);
      this.redoRecordingContainer.setVisibility(stateRedoRecordingContainer);
      this.tapToRecord.setVisibility(stateTapToRecordTextVisibility);
      this.waveFormSeekBar.setVisibility(stateWaveFormPlaybackVisibility);
      this.waveFormView.setVisibility(stateWaveFormRecordingVisibility);
    }
    // Only invalidateAll sets 0x8, so the listeners and the bottom inset margin are applied on the
    // first pass and after full invalidation, never on ordinary state changes.
    if ((dirtyFlags & 0x8L) != 0) {

      this.doneBtn.setOnClickListener(mCallback137);
      this.recordPromptAnswerBackBtn.setOnClickListener(mCallback136);
      this.redoRecordingContainer.setOnClickListener(mCallback138);
      com.elvodex.util.ViewExtensionsKt.applyBottomInsetMarginToView(this.voicePromptCardView, this.voicePromptCardView.getResources().getDimension(2131166134), false);
    }
    // Mask 0xd covers a title change, a view model swap or full invalidation; a null title value
    // is passed straight to setText.
    if ((dirtyFlags & 0xdL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.voicePromptTitle, viewModelPromptTitleValue);
    }
  }
  @Override
  public final void onViewClick(int sourceId , android.view.View callbackArg_0) {
    // Each case reads mViewModel at click time and does nothing while it is null, so clicks that
    // come before setViewModel are ignored.
    switch(sourceId) {
      case 3: {
        MviViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

          viewModel.dispatchAction(RecordPromptAction.RedoRecordAction.INSTANCE);
        }
        break;
      }
      case 1: {
        boolean viewModelJavaLangObjectNull = false;
        MviViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

          viewModel.dispatchAction(RecordPromptAction.BackAction.INSTANCE);
        }
        break;
      }
      case 2: {
        MviViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

          viewModel.dispatchAction(RecordPromptAction.DoneAction.INSTANCE);
        }
        break;
      }
    }
  }
  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces this value with 0x8.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.getPromptTitle()
      flag 1 (0x2L): viewModel.getState()
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
      flag 4 (0x10L): viewModel.getState().getValue().doneEnabled is false
      flag 5 (0x20L): viewModel.getState().getValue().doneEnabled is true
    flag mapping end*/
}
