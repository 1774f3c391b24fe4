package app.showcase2

import app.showcase.service.ShowcaseQueryWebService
import app.device.DeviceInfoFactory
import app.component.ConsentSettings
import app.repository.FeatureFlag
import app.repository.ShowcaseRepository
import encryption.ModeResolver
import app.transform.RequestBodyTransformer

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
class ShowcaseRepositoryImpl(
    private val showcaseQueryWebService: ShowcaseQueryWebService,
    private val configurationContainer: ConsentSettings,
    private val requestBodyTransformer: RequestBodyTransformer,
    private val encryptionModeFactory: ModeResolver,
    private val deviceInfoFactory: DeviceInfoFactory,
    private val pushNotificationsRepository: FeatureFlag,
) : ShowcaseRepository {

}
