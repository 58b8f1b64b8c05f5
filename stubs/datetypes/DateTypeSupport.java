// Stand-in for Gson's SqlTypesSupport: java.sql date types are not supported here.
package datetypes;

import adapters.NewFileObserver;

public final class DateTypeSupport {
    public static final boolean supported = false;
    public static NewFileObserver dateObserver;
    public static NewFileObserver timestampObserver;
}
