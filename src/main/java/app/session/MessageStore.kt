/*
 * Declares an empty interface, implemented by MessageStoreImpl in this package.
 */
package app.session

interface MessageStore
