// Stand-in for DataStore's default serializer object (library internal) that the app's merged
// ComponentHolder names.
package storage;

public final class StoreDefaults {
    public static final StoreDefaults INSTANCE = new StoreDefaults();
}
