// Stand-in for Gson's date types: dateListener is the java.util.Date type; type is a java.sql date
// class (none here: datetypes.DateTypeSupport.supported is false).
package adapters;

public final class NewFileObserver {
    public static final DialogActionListener dateListener = new DialogActionListener();
    public Class type;
}
