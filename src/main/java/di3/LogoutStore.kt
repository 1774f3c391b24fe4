/*
 * An implementation of logout.LogoutStore with no members, which DiModule returns for that
 * interface.
 */
package di3

class LogoutStore : logout.LogoutStore
