package app.showcase2

import messages.MessageRepository
import app.device.DeviceInfoFactory
import app.component.ConsentSettings
import app.repository.FeatureFlag
import app.repository.ShowcaseRepository
import encryption.ModeResolver
import app.message.RequestBodyFactory

/**
 * Implementation of [ShowcaseRepository].
 *
 * @param showcaseQueryWebService showcase query web service.
 * @param configurationContainer configuration container.
 * @param requestBodyTransformer request body transformer.
 * @param encryptionModeFactory encryption mode factory.
 * @param deviceInfoFactory device information factory.
 * @param pushNotificationsRepository push notifications repository.
 */
internal class ShowcaseRepositoryImpl(
    private val showcaseQueryWebService: MessageRepository,
    private val configurationContainer: ConsentSettings,
    private val requestBodyTransformer: RequestBodyFactory,
    private val encryptionModeFactory: ModeResolver,
    private val deviceInfoFactory: DeviceInfoFactory,
    private val pushNotificationsRepository: FeatureFlag,
) : ShowcaseRepository {

}
