// Stand-in for Gson's DefaultDateTypeAdapter.DateType for java.util.Date.
package adapters;

public final class UtilDateType {
}
