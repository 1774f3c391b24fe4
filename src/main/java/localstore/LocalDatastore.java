package localstore;

/** The local datastore; initialize() readies it (called off the main thread) before a fetch. */
public interface LocalDatastore {
    void initialize() throws Exception;
}
