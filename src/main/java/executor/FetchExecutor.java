package executor;

import localstore.LocalDatastoreProvider;

/** What BaseSnsObject fetches through: the local datastore its objects are read from. */
public interface FetchExecutor extends LocalDatastoreProvider {
}
