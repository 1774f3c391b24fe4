/*
 * Dagger wiring for GameGiftDialog: the subcomponent installs GameGiftModule, whose providers read
 * the gift id and source from the fragment's arguments bundle, as written by
 * GameGiftDialog.create. They also obtain the view model through ViewModelProvider scoped to that
 * fragment, so the arguments must be set before injection runs.
 */
package io.wondrous.sns.mysterywheel

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.selvetor.di.viewmodel.ViewModel
import io.wondrous.sns.data.model.gifts.GiftSource
import javax.inject.Named
import dagger.Provides
import dagger.Subcomponent
import com.selvetor.di.viewmodel.ViewModelFactory

interface GameGift {

    @dagger.Module
    object GameGiftModule {

        @JvmStatic
        @ViewModel
        @Provides
        fun provideGameGiftViewModel(fragment: Fragment, factory: ViewModelFactory<GameGiftViewModel>): GameGiftViewModel = ViewModelProvider(fragment, factory).get(GameGiftViewModel::class.java)

        @JvmStatic
        @Provides
        @Named("gg-product-id")
        fun provideProductId(fragment: Fragment): String = fragment.requireArguments().getString(GameGiftDialog.ARG_GAME_GIFT_ID)!!

        @JvmStatic
        @Provides
        @Named("gg-product-source")
        fun provideProductSource(fragment: Fragment) = fragment.requireArguments().getSerializable(GameGiftDialog.ARG_GAME_GIFT_SOURCE) as GiftSource
    }

    @Subcomponent(modules = [GameGiftModule::class])
    interface Component {

        fun inject(fragment: GameGiftDialog)

    }
}
