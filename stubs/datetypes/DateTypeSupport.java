// Stand-in for Gson's SqlTypesSupport: java.sql date types are not supported here.
package datetypes;

import adapters.DateType;

public final class DateTypeSupport {
    public static final boolean supported = false;
    public static DateType sqlDateType;
    public static DateType timestampType;
}
