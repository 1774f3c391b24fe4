package localstore;

/** Gives the local datastore that must be ready before objects are fetched from it. */
public interface LocalDatastoreProvider {
    LocalDatastore getDatastore();
}
