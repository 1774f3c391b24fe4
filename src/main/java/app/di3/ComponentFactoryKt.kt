/*
 * Builds CoreComponent instances from a default component source and wraps that construction in a
 * ComponentFactory.
 */
package app.di3

import binding.builder.ComponentBuilder
import component.ComponentModule
import component.CoreComponent
import source.ComponentSource
import source.DefaultComponentSource

/**
 * Each call creates a new DefaultComponentSource, so no source is shared between components.
 */
fun createComponent(): CoreComponent {
    val componentSource = DefaultComponentSource()
    return componentSource.buildComponent()
}

fun ComponentSource.ComponentSourceBuilder.buildComponent(): CoreComponent {
    return ComponentBuilder.build(ComponentBuilder.from(this))
}

/**
 * Java callers see this function as factory.
 */
@JvmName("factory")
fun createFactory(): ComponentModule.ComponentFactory {
    return ComponentModule.ComponentFactory(
        {
            createComponent()
        }
    )
}
