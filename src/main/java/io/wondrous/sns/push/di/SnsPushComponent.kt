/*
 * Extends SnsPushLibrary, adding an empty Builder class and companion object.
 */
package io.wondrous.sns.push.di

import io.wondrous.sns.push.SnsPushLibrary

interface SnsPushComponent : SnsPushLibrary {

    abstract class Builder

    companion object

}
