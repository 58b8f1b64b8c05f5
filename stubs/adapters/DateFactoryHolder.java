// Stand-in for Gson's unused default date factory holder.
package adapters;

public final class DateFactoryHolder {
    public static SingleTypeAdapterFactory dateFactory;
}
