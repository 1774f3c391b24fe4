package com.elvodex.design.components.bar

/**
 * Receiver scope de la barra superior.
 *
 * Solo expone componentes autorizados para aparecer en el cabecero.
 * [AppLogo] encapsula el logo principal de la app (asset de imagen) y lo expone como API
 * de la App Bar.
 */
object BarTopScope
