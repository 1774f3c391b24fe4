/*
 * Wires the video call dependencies with Dagger: the module supplies the codecs for call shared
 * secrets, the app-specific video configuration and two view models, and the subcomponent injects
 * them into the call fragment and the call service fragment. Both view-model bindings go through
 * ViewModelProvider, so injecting again into the same owner returns the instance already stored
 * there.
 */
package io.wondrous.sns.videocalling;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.selvetor.di.viewmodel.ViewModel;

import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.configurations.VideoConfig;
import io.wondrous.sns.data.model.videocall.VideoCallPlainTextCodec;
import io.wondrous.sns.data.model.videocall.VideoCallSharedSecretCodec;
import io.wondrous.sns.overlays.videocall.VideoCallServiceFragment;

import dagger.Provides;
import dagger.Subcomponent;
import com.selvetor.di.viewmodel.ViewModelFactory;

public interface SnsVideoCall {
    @dagger.Module
    interface Module {
        @Provides
        static VideoCallSharedSecretCodec providesLocalSharedSecretCodec() {
            return VideoCallPlainTextCodec.INSTANCE;
        }

        /**
         * Remote secrets get a codec factory rather than one codec, unlike the local binding
         * above, which is fixed to the plain-text instance.
         */
        @Provides
        static VideoCallSharedSecretCodec.Factory providesRemoteSharedSecretCodecFactory() {
            return VideoCallSharedSecretCodec.Factory.Default.INSTANCE;
        }

        @Provides
        static VideoConfig providesVideoConfig(SnsAppSpecifics snsAppSpecifics) {
            return snsAppSpecifics.getVideoConfig();
        }

        @ViewModel
        @Provides
        static VideoCallViewModel providesViewModel(Fragment fragment, ViewModelFactory<VideoCallViewModel> provider) {
            // The view model is kept in the fragment's store, so it outlives configuration changes
            // of that fragment.
            return new ViewModelProvider(fragment, provider).get(VideoCallViewModel.class);
        }

        @ViewModel
        @Provides
        static AnswerCallsViewModel providesAnswerCallsViewModel(FragmentActivity fragment, ViewModelFactory<AnswerCallsViewModel> provider) {
            return new ViewModelProvider(fragment, provider).get(AnswerCallsViewModel.class);
        }
    }

    @Subcomponent(modules = Module.class)
    interface Component {
        void inject(VideoCallFragment fragment);
        void inject(VideoCallServiceFragment fragment);
    }
}
