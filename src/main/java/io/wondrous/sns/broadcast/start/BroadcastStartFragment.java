/*
 * Runs the screen shown before a broadcast goes live. onCreate builds the BroadcastStartViewModel,
 * registers its event observers and creates the streaming service provider, which onResume binds
 * and onPause unbinds so lifecycleReceiver can ask whether the streamer may go live. onViewCreated
 * finds the views, adds the Snapchat child fragment and observes view state through the view
 * lifecycle. Tapping start hides the root view and asks for a refresh, and the outcome comes back
 * as a created broadcast, an error or user warnings. Warning dialogs report through
 * onActivityResult, and a created broadcast goes to the StartListener found on attach.
 */
package io.wondrous.sns.broadcast.start;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import tracking.Tracker;

import com.meetme.broadcast.BroadcastService;
import com.meetme.util.android.DisplayUtils;
import com.meetme.util.android.FragmentTransactionBuilder;
import com.meetme.util.android.FragmentUtils;
import com.meetme.util.android.IntentUtils;
import com.meetme.util.android.ToastUtils;
import com.meetme.util.android.Views;
import com.meetme.util.android.helper.InputHelper;
import com.selvetor.virality.SnapchatSharingFabFragment;
import com.selvetor.virality.SnapchatSharingOverlayFragment;

import android.text.TextUtils;
import java.util.Objects;

import io.wondrous.sns.BadgeDrawables;
import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.broadcast.service.StreamingServiceLifecycleReceiver;
import io.wondrous.sns.broadcast.service.StreamingServiceProvider;
import io.wondrous.sns.broadcast.service.StreamingServiceProviderFactory;
import io.wondrous.sns.data.ProfileRepository;
import io.wondrous.sns.data.config.StreamDescriptionConfig;
import io.wondrous.sns.data.exception.InappropriateNameException;
import io.wondrous.sns.data.exception.OperationForbiddenException;
import io.wondrous.sns.data.exception.SnsBannedException;
import io.wondrous.sns.data.model.SnsUserWarning;
import io.wondrous.sns.data.model.SnsVideo;
import io.wondrous.sns.di.SnsInjector;
import io.wondrous.sns.fragment.SnsDaggerFragment;
import io.wondrous.sns.model.UserWarningAcknowledgeData;
import io.wondrous.sns.tracking.BroadcastTracker;
import io.wondrous.sns.tracking.TrackingEvent;
import io.wondrous.sns.ui.fragments.FragmentListTarget;
import io.wondrous.sns.ui.fragments.UserWarningDialogFragment;
import io.wondrous.sns.util.KeyboardChangeListener;

import java.util.List;

import javax.inject.Inject;

import com.aa.swipe.R;

import app.ui.res.ViewUtils;

/**
 * First page of broadcasting.
 */
public class BroadcastStartFragment extends SnsDaggerFragment<BroadcastStartFragment> implements View.OnClickListener,
        KeyboardChangeListener.OnKeyboardChangedListener, SnapchatSharingOverlayFragment.Listener {

    @Inject
    public BroadcastTracker broadcastTracker;
    @Inject
    public SnsAppSpecifics appSpecifics;
    @Inject
    public ProfileRepository profileRepository;
    @Inject
    public Tracker eventTracker;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    /**
     * Used once in onCreate to build serviceProvider for the hosting activity.
     */
    @Inject
    public StreamingServiceProviderFactory providerFactory;

    /**
     * Created in onCreate, so it exists before the first onResume binds it.
     */
    public StreamingServiceProvider serviceProvider;
    public BroadcastStartViewModel viewModel;
    public Button startButton;
    public TextView tipTextView;
    public ImageView tipImageView;
    public TextView descriptionLabel;
    public EditText descriptionEditText;
    public ImageButton shareButton;
    public View rootView;

    public FrameLayout descriptionContainer;
    public TextView beGoodWarningLabel;
    public SnapchatSharingFabFragment snapchatFabFragment;

    /**
     * Looked up in onAttach only when still null, and cleared in onDetach.
     */
    @VisibleForTesting
    public StartListener listener;

    /**
     * Receives the bound BroadcastService and starts the availability check for its streamer.
     */
    @VisibleForTesting
    public final StreamingServiceLifecycleReceiver lifecycleReceiver = new StreamingServiceLifecycleReceiver() {
        @Override
        public void storeService(@NonNull BroadcastService service) {
            // Each stored service starts a new isStreamerAllowed query for its streamer id, with
            // the receiver itself as lifecycle owner, and every answer goes to the view model's
            // onAvailabilityChanged.
            getViewModel(BroadcastStartFragment.this).isStreamerAllowed(service.getViewModel().getStreamerId())
                    .observe(BroadcastStartFragment.this.lifecycleReceiver, getViewModel(BroadcastStartFragment.this)::onAvailabilityChanged);
        }

        @Override
        public void clearService() {}
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sns_start_broadcast, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        beGoodWarningLabel = view.findViewById(R.id.sns_beGoodWarningLbl);
        startButton = view.findViewById(R.id.sns_startBtn);
        ViewUtils.setOnClickListener(startButton, this);
        shareButton = view.findViewById(R.id.sns_shareBtn);
        ViewUtils.setOnClickListener(shareButton, this);
        descriptionLabel = view.findViewById(R.id.stream_description_view_label);
        descriptionEditText = view.findViewById(R.id.stream_description_edit_text);
        descriptionContainer = view.findViewById(R.id.stream_description_edit_text_container);
        tipTextView = view.findViewById(R.id.sns_tipTextViewStreamer);
        tipImageView = view.findViewById(R.id.sns_tipImageViewStreamer);

        // From API 21 the status bar height is added to the top padding so the content starts
        // below the status bar, and each fresh inflation starts from the layout's own padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + DisplayUtils.getStatusBarHeight(getResources()),
                    view.getPaddingRight(), view.getPaddingBottom());
        }

        // Keyboard tracking is registered only in portrait, so only there does onKeyboardChanged
        // show and hide the description container.
        if (KeyboardChangeListener.isPortrait(getContext())) {
            KeyboardChangeListener.addListener(this, descriptionEditText);
        }
        // viewModel is assigned in onCreate, which must have run before the view is created.
        viewModel.load();

        snapchatFabFragment = (SnapchatSharingFabFragment) getChildFragmentManager().findFragmentByTag("fragment_snapchat_fab");
        // A Snapchat button fragment is added as a child unless one is already present;
        // onDescriptionChanged forwards text to this instance.
        if (snapchatFabFragment == null) {
            snapchatFabFragment = new SnapchatSharingFabFragment();
            FragmentTransactionBuilder.from(requireContext())
                    .withParent(this)
                    .add(snapchatFabFragment)
                    .withTag("fragment_snapchat_fab")
                    .into(R.id.sns_snapchat_fab_container);
        }

        // Start-button state and the view-bound values below are observed through
        // getViewLifecycleOwner() on each view creation, unlike the observers registered once in
        // onCreate, because their handlers touch views that onDestroyView clears.
        viewModel.getStartEnabled().observe(getViewLifecycleOwner(), this::setStartEnabled);
        // Each description change updates the label and the Snapchat overlay text through
        // onDescriptionChanged.
        viewModel.getDescription().observe(getViewLifecycleOwner(), this::onDescriptionChanged);
        viewModel.getTip().observe(getViewLifecycleOwner(), this::showTip);
        // Description editing is wired up only when the received config is enabled.
        viewModel.getDescriptionConfig().observe(getViewLifecycleOwner(), this::setupDescription);
        viewModel.getShareButtonVisible().observe(getViewLifecycleOwner(), this::setShareButtonVisible);
    }

    public static BroadcastStartFragment newInstance() {
        return new BroadcastStartFragment();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Called on every view destruction, including landscape where no listener was added.
        KeyboardChangeListener.removeListener(this);
        // Dropping the view references keeps the fragment from holding the destroyed hierarchy,
        // and the view-lifecycle observers have already stopped by now.
        beGoodWarningLabel = null;
        startButton = null;
        shareButton = null;
        rootView = null;
        descriptionEditText = null;
        descriptionContainer = null;
        descriptionLabel = null;
        tipTextView = null;
        tipImageView = null;
    }

    @Override
    public void onDetach() {
        // Cleared before super.onDetach so no callback reaches the detached host.
        listener = null;
        super.onDetach();
    }

    /**
     * Trims the text, shows the hint when nothing is left, then picks the background by line
     * count, which TextView reports as 0 until the label has been laid out.
     */
    public final void showStreamDescription(@NonNull String description) {
        descriptionLabel.setText(getDescriptionOrHint(description.trim()));

        if (descriptionLabel.getLineCount() > 1) {
            descriptionLabel.setBackgroundResource(R.drawable.sns_bg_stream_description_multiple_lines);
        } else {
            descriptionLabel.setBackgroundResource(R.drawable.sns_bg_stream_description);
        }
    }

    public final void hideKeyboard() {
        InputHelper.hideKeyboard(descriptionEditText);
    }

    public final void showKeyboard() {
        // Focus is requested after asking for the soft input so typing lands in the description
        // field.
        InputHelper.showSoftInput(descriptionEditText);
        descriptionEditText.requestFocus();
    }

    /**
     * Returns the tag for the UserWarningDialogFragment
     *
     * @param warning The warning that this warning dialog is showing.
     * @return A tag specific to this warning
     */
    public final String getUserWarningTag(SnsUserWarning warning) {
        // A warning with id 42 gives "UserWarningDialog:42", so each warning's dialog has its own
        // tag.
        return "UserWarningDialog:" + warning.getWarningId();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the bind in onResume.
        serviceProvider.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        serviceProvider.bind(lifecycleReceiver);
    }

    /**
     * Forbidden and inappropriate-name errors show the root view again, which the start tap hid,
     * and open a FragmentListTarget, the second with the server message and reason. Any other
     * error shows a toast and finishes the activity.
     */
    public void onError(@NonNull Throwable e) {
        if (e instanceof OperationForbiddenException) {
            rootView.setVisibility(View.VISIBLE);
            FragmentListTarget.newInstance()
                    .show(getParentFragmentManager(), FragmentListTarget.TAG);

        } else if (e instanceof InappropriateNameException) {
            rootView.setVisibility(View.VISIBLE);
            InappropriateNameException nameException = (InappropriateNameException) e;
            FragmentListTarget.newInstance(nameException.getErrorMessage(), nameException.getErrorReason())
                    .show(getParentFragmentManager(), FragmentListTarget.TAG);

        } else {
            // A SnsBannedException shows the suspended text, and every other error shows the
            // generic API error.
            int text = e instanceof SnsBannedException ? R.string.sns_broadcast_suspended_body : R.string.error_api;
            ToastUtils.showToast(getActivity(), text);

            getActivity().finish();
        }
    }

    /**
     * Disabling also swaps in the face-check tip, while enabling leaves the tip as it is until
     * showTip replaces it.
     */
    public final void setStartEnabled(boolean isEnabled) {
        startButton.setEnabled(isEnabled);
        if (!isEnabled) {
            tipTextView.setText(R.string.sns_show_face_to_stream);
            tipImageView.setImageResource(R.drawable.sns_face_check);
        }
    }

    public final void onDescriptionChanged(@NonNull String description) {
        showStreamDescription(description);
        // The Snapchat child fragment added in onViewCreated receives the same text for its
        // overlay.
        snapchatFabFragment.setOverlaySource(description);
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Done hides the keyboard and consumes the action, and any other action returns false so
        // the default editor handling runs.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            hideKeyboard();
            return true;
        }

        return false;
    }

    public final void setupDescription(StreamDescriptionConfig config) {
        // When the config is disabled nothing is wired up, so the label keeps its layout state.
        if (config.getEnabled()) {
            showStreamDescription("");
            descriptionLabel.setVisibility(View.VISIBLE);
            ViewUtils.setOnClickListener(descriptionLabel, this);
            descriptionEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Every edit pushes the whole current text to the view model.
                    getViewModel(BroadcastStartFragment.this).setDescription(s.toString());
                }
            });
            descriptionEditText.setOnEditorActionListener(this::onEditorAction);

            // The single length filter caps input at the config's maximum and replaces any filters
            // set in the layout.
            InputFilter[] filterArray = new InputFilter[1];
            filterArray[0] = new InputFilter.LengthFilter(config.getMaxLength());
            descriptionEditText.setFilters(filterArray);
            // Turning off horizontal scrolling with a 3-line limit makes long descriptions wrap
            // instead of scroll.
            descriptionEditText.setHorizontallyScrolling(false);
            descriptionEditText.setMaxLines(3);
        }
    }

    private void onRefreshRequested(Void unused) {
        // Refresh requests from the view model go straight back to its refresh.
        viewModel.refresh();
    }

    public final void showTip(BroadcastStartViewModel.TipState tipState) {
        tipTextView.setText(tipState.getText());
        tipImageView.setImageResource(tipState.getImageRes());
        // One visibility flag drives both the tip image and the tip text.
        Views.setVisibilityFromBoolean(tipState.isVisible(), tipImageView, tipTextView);
    }

    public final void showUserWarnings(List<SnsUserWarning> warnings) {
        // With no warnings the start flow goes on through refresh, and otherwise one dialog opens
        // per warning.
        if (warnings == null || warnings.isEmpty()) {
            viewModel.refresh();
        } else {
            for (SnsUserWarning warning : warnings) {
                showUserWarning(warning);
            }
        }
    }

    public final void showUserWarning(SnsUserWarning userWarning) {
        // The acknowledgement travels in the dialog's result intent and is read back in
        // onActivityResult on RESULT_OK.
        UserWarningAcknowledgeData acknowledgement = new UserWarningAcknowledgeData(
                userWarning.getWarningId(),
                userWarning.getType(),
                userWarning.getSource(),
                userWarning.getReferenceId()
        );

        UserWarningDialogFragment.createBuilder()
                .setTitle(userWarning.getTitle())
                .setMessage(userWarning.getBody())
                .setPositiveButtonResId(R.string.sns_accept_btn)
                .setNegativeButtonResId(R.string.sns_learn_more_btn)
                .setCancelable(false)
                .showWithRequestCode(getChildFragmentManager(), getUserWarningTag(userWarning),
                        R.id.sns_request_user_warning)
                .getResultIntent()
                .putExtra("user.warning.acknowledge", acknowledgement);
    }

    public static BroadcastStartViewModel getViewModel(BroadcastStartFragment fragment) {
        // Static accessor used by the anonymous receiver and text watcher to reach the view model.
        return fragment.viewModel;
    }

    public final String getDescriptionOrHint(String description) {
        return TextUtils.isEmpty(description)
                ? getResources().getString(R.string.sns_broadcast_hint_add_description)
                : description;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.sns_startBtn) {
            // Without a network connection the failure is tracked, a toast is shown and the root
            // view stays visible.
            if (!appSpecifics.hasNetworkConnection(getActivity())) {
                broadcastTracker.onBroadcastStartError("No connection");
                ToastUtils.showToast(getContext(), R.string.sns_broadcast_lost_connection);
                return;
            }

            // The root view stays hidden until an error handler shows it again.
            rootView.setVisibility(View.GONE);
            viewModel.refresh();
            // A null or empty description is tracked as false.
            broadcastTracker.onClickStartBroadcast(!TextUtils.isEmpty(viewModel.getDescription().getValue()));
        } else if (id == R.id.sns_shareBtn) {
            eventTracker.track(TrackingEvent.STREAMER_OPEN_SHARE_PROMPT);
            // Maps the share info to a plain-text send intent and starts an activity with it once
            // the value arrives.
            observe(viewModel.getShareInfo()
                            .map(this::createShareIntent)
                            .toObservable(),
                    this::startActivity);
        } else if (id == R.id.stream_description_view_label) {
            // Opening the keyboard in portrait also shows the description container through
            // onKeyboardChanged.
            showKeyboard();
        }
    }

    @Override
    public void onKeyboardChanged(boolean isOpen) {
        if (isOpen) {
            descriptionContainer.setVisibility(View.VISIBLE);
        } else {
            descriptionContainer.setVisibility(View.GONE);
        }
    }

    /**
     * info.first and info.second are formatted into sns_broadcast_share with the app name placed
     * between them.
     */
    private Intent createShareIntent(Pair<String, String> info) throws Exception {
        return new Intent().setAction(Intent.ACTION_SEND)
                           .putExtra(Intent.EXTRA_TEXT, getString(R.string.sns_broadcast_share, info.first,
                                   appSpecifics.getAppDefinition().getAppName(), info.second))
                           .setType("text/plain");
    }

    @Override
    public void onSnapchatSharingOverlayDisplayed(boolean isDisplayed) {
        // The tip is hidden while the overlay shows and comes back when it closes, then the host
        // listener is told.
        Views.setVisibilityFromBoolean(!isDisplayed, tipImageView, tipTextView);
        listener.onSnapchatOverlayDisplayed(isDisplayed);
    }

    private void showVideoError(Throwable throwable) {
        // Both video and start errors only restore the root view that the start tap hid, and the
        // throwable is not read.
        rootView.setVisibility(View.VISIBLE);
    }

    private void showStartError(Throwable throwable) {
        rootView.setVisibility(View.VISIBLE);
    }

    private void setShareButtonVisible(Boolean isVisible) {
        // INVISIBLE rather than GONE keeps the button's space in the layout.
        Views.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE, shareButton);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is the one passed to showWithRequestCode in showUserWarning.
        if (requestCode == R.id.sns_request_user_warning) {
            if (resultCode == Activity.RESULT_OK) {
                UserWarningAcknowledgeData userWarningAcknowledgeData =
                        (UserWarningAcknowledgeData) data.getParcelableExtra("user.warning.acknowledge");
                viewModel.acknowledgeWarning(userWarningAcknowledgeData);
            } else if (resultCode == -2) {
                // "learn more" was chosen: open the warning's link
                String url = viewModel.getUrl();
                if (!TextUtils.isEmpty(url)) {
                    IntentUtils.openUri(getContext(), Uri.parse(url));
                }
            }
        }
    }

    public void onBroadcastCreated(@NonNull SnsVideo broadcast) {
        // The success is recorded with the current user before the listener gets the broadcast.
        broadcastTracker.markBroadcastCreatedSuccess(broadcast, profileRepository.getCurrentUserSync());
        listener.onBroadcastCreated(broadcast);
    }

    @NonNull
    @Override
    public SnsInjector<BroadcastStartFragment> createInjector() {
        return fragment -> injectSelf(fragment);
    }

    private void injectSelf(BroadcastStartFragment injected) {
        // Injection runs through the live component that the base fragment provides.
        getLiveComponent().inject(injected);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A listener set before attach is kept, and if none is found the attach fails with
        // NullPointerException.
        if (listener == null)
            listener = Objects.requireNonNull(FragmentUtils.findListener(this, StartListener.class));
    }

    @Override
    public void onAttachFragment(@NonNull Fragment childFragment) {
        super.onAttachFragment(childFragment);
        // Each Snapchat overlay child gets this fragment as listener, so
        // onSnapchatSharingOverlayDisplayed is called.
        if (childFragment instanceof SnapchatSharingOverlayFragment) {
            ((SnapchatSharingOverlayFragment) childFragment).setListener(this);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is scoped to this fragment, so it and the observers below, owned by the
        // fragment, last across view recreation until the fragment is destroyed.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(BroadcastStartViewModel.class);

        viewModel.getBroadcastCreated().observe(this, this::onBroadcastCreated);
        viewModel.getErrors().observe(this, this::onError);
        viewModel.getUserWarnings().observe(this, this::showUserWarnings);
        viewModel.getVideoErrors().observe(this, this::showVideoError);
        viewModel.getRefreshRequests().observe(this, this::onRefreshRequested);
        viewModel.getStartErrors().observe(this, this::showStartError);

        // serviceProvider must exist before onResume binds it.
        serviceProvider = providerFactory.createProvider(requireActivity());
    }

    public interface StartListener {
        /**
         * Called with each broadcast the view model reports as created, after tracking.
         */
        void onBroadcastCreated(@NonNull SnsVideo broadcast);
        void onSnapchatOverlayDisplayed(boolean isDisplayed);
    }
}
