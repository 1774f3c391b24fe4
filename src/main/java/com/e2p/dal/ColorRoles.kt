/*
 * Declares the DAL's color keys as singleton objects, one nested object per palette. Each palette
 * holds its roles as nested objects that implement ColorRole, plus lowercase vals that point at
 * those same objects. Either spelling therefore names one key: ColorRoles.primary.default and
 * ColorRoles.primary.Default are the identical instance.
 */
package com.e2p.dal

/** Semantic color roles of the DAL, grouped by palette. */
object ColorRoles {
    object error {
        /**
         * The alias is typed as the marker interface, so callers get a plain ColorRole rather than
         * the concrete nested object type.
         */
        val default: ColorRole = Default
        val container: ColorRole = Container

        object Container : ColorRole

        object Default : ColorRole
    }

    object feature {
        val default: ColorRole = Default

        object Default : ColorRole
    }

    /**
     * inverse has three roles (surface, onSurface and primary) and no container role.
     */
    object inverse {
        val surface: ColorRole = Surface
        val onSurface: ColorRole = OnSurface
        val primary: ColorRole = Primary

        object OnSurface : ColorRole

        object Primary : ColorRole

        object Surface : ColorRole
    }

    object onError {
        val default: ColorRole = Default
        val container: ColorRole = Container

        object Container : ColorRole

        object Default : ColorRole
    }

    object onFeature {
        val default: ColorRole = Default

        object Default : ColorRole
    }

    object onPrimary {
        val default: ColorRole = Default
        val container: ColorRole = Container

        object Container : ColorRole

        object Default : ColorRole
    }

    object onSecondary {
        val default: ColorRole = Default
        val container: ColorRole = Container

        object Container : ColorRole

        object Default : ColorRole
    }

    /**
     * onSurface pairs its default with a variant instead of a container; outline follows the same
     * shape.
     */
    object onSurface {
        val default: ColorRole = Default
        val variant: ColorRole = Variant

        object Default : ColorRole

        object Variant : ColorRole
    }

    object onTertiary {
        val default: ColorRole = Default
        val container: ColorRole = Container

        object Container : ColorRole

        object Default : ColorRole
    }

    object outline {
        val default: ColorRole = Default
        val variant: ColorRole = Variant

        object Default : ColorRole

        object Variant : ColorRole
    }

    object primary {
        val default: ColorRole = Default
        val container: ColorRole = Container

        object Container : ColorRole

        object Default : ColorRole
    }

    object secondary {
        val default: ColorRole = Default
        val container: ColorRole = Container

        object Container : ColorRole

        object Default : ColorRole
    }

    /**
     * surface is the only palette with four roles: the default plus containers at the plain, low
     * and high levels.
     */
    object surface {
        val default: ColorRole = Default
        val container: ColorRole = Container
        val containerLow: ColorRole = ContainerLow
        val containerHigh: ColorRole = ContainerHigh

        object Container : ColorRole

        object ContainerHigh : ColorRole

        object ContainerLow : ColorRole

        object Default : ColorRole
    }

    /**
     * tertiary mirrors primary and secondary, with a default and a container.
     */
    object tertiary {
        val default: ColorRole = Default
        val container: ColorRole = Container

        object Container : ColorRole

        object Default : ColorRole
    }

}
