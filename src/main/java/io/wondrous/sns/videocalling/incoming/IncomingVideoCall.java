/*
 * Dagger setup for the incoming call dialog: it injects a fragment-scoped view model and the call
 * data read from the fragment's arguments.
 */
package io.wondrous.sns.videocalling.incoming;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.selvetor.di.viewmodel.ViewModel;

import io.wondrous.sns.data.model.videocall.VideoCallData;

import dagger.Provides;
import dagger.Subcomponent;
import com.selvetor.di.viewmodel.ViewModelFactory;

public interface IncomingVideoCall {
    @Subcomponent(modules = Module.class)
    interface Component {
        void inject(IncomingVideoCallDialogFragment incomingVideoCallDialogFragment);
    }

    @dagger.Module
    interface Module {
        @ViewModel
        @Provides
        static IncomingVideoCallViewModel providesViewModel(Fragment fragment, ViewModelFactory<IncomingVideoCallViewModel> provider) {
            return new ViewModelProvider(fragment, provider).get(IncomingVideoCallViewModel.class);
        }

        @Provides
        static VideoCallData providesVideoCall(Fragment fragment) {
            // Requires the fragment to have been created with an arguments bundle holding the call
            // under the key video_call; without any arguments this dereference throws.
            return fragment.getArguments().getParcelable("video_call");
        }
    }
}
