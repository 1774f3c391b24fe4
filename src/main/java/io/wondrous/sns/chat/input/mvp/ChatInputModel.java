/*
 * Puts the module's repositories and two preferences behind ChatInputMvp$Model, so that each call
 * becomes a reactive stream or a preference read or write. Config-derived values are mapped
 * straight out of the economy or live config streams, so they follow each emission of those
 * streams. Gift sending first resolves the viewer's id and then calls the gifts repository with
 * the broadcaster's ids. The two preferences track one-off UI hints, the mystery wheel tooltip and
 * the gift icon animation.
 */
package io.wondrous.sns.chat.input.mvp;

import androidx.annotation.Nullable;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.wondrous.sns.EconomyManager;
import io.wondrous.sns.chat.prefs.SnsGiftsIconAnimatePreference;
import io.wondrous.sns.chat.prefs.SnsMysteryGiftCalloutPreference;
import io.wondrous.sns.data.ChatRepository;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.GiftsRepository;
import io.wondrous.sns.data.ShoutoutsRepository;
import io.wondrous.sns.data.SnsProfileRepository;
import io.wondrous.sns.data.economy.SnsHostEconomy;
import io.wondrous.sns.data.model.Product;
import io.wondrous.sns.data.model.Shoutout;
import io.wondrous.sns.data.model.ShoutoutConfig;
import io.wondrous.sns.data.model.SnsChat;
import io.wondrous.sns.data.model.SnsChatMessage;
import io.wondrous.sns.data.model.SnsUserDetails;
import io.wondrous.sns.data.model.SnsVideo;
import io.wondrous.sns.data.model.VideoGiftProduct;

/**
 * The chat input's data over the module's repositories: a broadcast's chat is named by the broadcast's id; the text
 * limits and the shoutouts' switch come from the live config, the gifts' switch from the economy config; texts go to
 * the chat repository, shoutouts to the shoutouts repository, gifts to the gifts repository; the balance is the host
 * economy's, formatted by the economy manager.
 */
public class ChatInputModel implements ChatInputMvp$Model {

    private final ChatRepository chatRepository;
    private final ConfigRepository configRepository;
    private final ShoutoutsRepository shoutoutsRepository;
    private final GiftsRepository giftsRepository;
    private final SnsProfileRepository profileRepository;
    private final SnsHostEconomy economy;
    private final EconomyManager economyManager;
    /**
     * True means the mystery wheel tooltip was already displayed.
     */
    private final SnsMysteryGiftCalloutPreference mysteryWheelTooltipPreference;
    /**
     * True while the gift icon should animate; cleared once the menu opens.
     */
    private final SnsGiftsIconAnimatePreference giftIconAnimatePreference;

    public ChatInputModel(ChatRepository chatRepository, ConfigRepository configRepository, ShoutoutsRepository shoutoutsRepository,
                          GiftsRepository giftsRepository, SnsProfileRepository profileRepository, SnsHostEconomy economy,
                          EconomyManager economyManager, SnsMysteryGiftCalloutPreference mysteryWheelTooltipPreference,
                          SnsGiftsIconAnimatePreference giftIconAnimatePreference) {
        this.chatRepository = chatRepository;
        this.configRepository = configRepository;
        this.shoutoutsRepository = shoutoutsRepository;
        this.giftsRepository = giftsRepository;
        this.profileRepository = profileRepository;
        this.economy = economy;
        this.economyManager = economyManager;
        this.mysteryWheelTooltipPreference = mysteryWheelTooltipPreference;
        this.giftIconAnimatePreference = giftIconAnimatePreference;
    }

    @Override
    public Observable<SnsChat> chat(SnsVideo video) {
        return chatRepository.getChatByName(video.getObjectId()).toObservable();
    }

    @Override
    public Observable<Boolean> isGiftsEnabled() {
        // Follows the economy config stream, so the gift switch updates with each config emission.
        return configRepository.getEconomyConfig().map(config -> config.isGiftsEnabled());
    }

    @Override
    public Observable<Boolean> isShoutoutsEnabled() {
        // Read from the live config's shoutouts section on each emission.
        return configRepository.getLiveConfig().map(config -> config.getShoutoutsConfig().isEnabled());
    }

    @Override
    public Observable<Integer> getCharacterLimit() {
        // The character limit and the duplicate threshold both come from the live config's public
        // chat section.
        return configRepository.getLiveConfig().map(config -> config.getPublicChatConfig().getCharacterLimit());
    }

    @Override
    public Observable<Integer> getDuplicateMessageThreshold() {
        return configRepository.getLiveConfig().map(config -> config.getPublicChatConfig().getDuplicateMessageThreshold());
    }

    @Override
    public Observable<SnsChatMessage> sendText(SnsVideo video, String text) {
        // Emits the message as the chat stored it; the presenter compares its text with what was
        // sent to detect censoring.
        return chatRepository.sendText(video.getObjectId(), text).toObservable();
    }

    @Override
    public Single<Boolean> shouldShowMysteryWheelTooltip() {
        // fromCallable defers the preference read until subscription; the negation makes this true
        // until mysteryWheelTooltipShown records the display.
        return Single.fromCallable(() -> !mysteryWheelTooltipPreference.get());
    }

    @Override
    public void mysteryWheelTooltipShown() {
        mysteryWheelTooltipPreference.set(true);
    }

    @Override
    public Single<ShoutoutConfig> getShoutoutConfig() {
        return shoutoutsRepository.getShoutoutConfig();
    }

    @Override
    public Observable<Long> getShoutoutBalance() {
        return shoutoutsRepository.getShoutoutBalance().toObservable();
    }

    @Override
    public Observable<String> getCurrencyAmount() {
        // Each raw balance emission is formatted into display text by the economy manager.
        return economy.getBalance().map(economyManager::formatBalance);
    }

    @Override
    public Observable<Boolean> sendBroadcasterGift(SnsVideo video, Product product, @Nullable String customMessage) {
        SnsUserDetails broadcaster = video.getUserDetails();
        // firstOrError takes only the first id; if the id stream completes without emitting, the
        // send fails with NoSuchElementException.
        return profileRepository.currentUserId()
                .firstOrError()
                .flatMap(viewerId -> giftsRepository.sendVideoGift(product.getId(), broadcaster.getNetworkUserId(), video.getObjectId(),
                        viewerId, broadcaster.getSocialNetwork().name(), product.getPurchaseValue(), customMessage))
                .toObservable();
    }

    @Override
    public Observable<List<VideoGiftProduct>> requestUpdateGifts() {
        return giftsRepository.loadGifts().toObservable();
    }

    @Override
    public Observable<Boolean> giftsUpdated() {
        // Reduces each refresh status to its hasUpdate flag.
        return giftsRepository.getVideoGiftsRefreshStatus().map(status -> status.getHasUpdate());
    }

    /** The gift icon animates until the gift menu was opened once. */
    @Override
    public void openedGiftMenu() {
        giftIconAnimatePreference.set(false);
    }

    @Override
    public boolean shouldShowGiftIconAnimation() {
        // Read synchronously on the caller's thread.
        return giftIconAnimatePreference.get();
    }

    @Override
    public Single<Shoutout> sendShoutout(SnsVideo video, String message) {
        // Message first, then the broadcast's object id.
        return shoutoutsRepository.sendShoutout(message, video.getObjectId());
    }
}
