// Stand-in for Gson's date types: DATE is the java.util.Date type; type is a java.sql date
// class (none here: datetypes.DateTypeSupport.supported is false).
package adapters;

public final class DateType {
    public static final UtilDateType DATE = new UtilDateType();
    public Class type;
}
