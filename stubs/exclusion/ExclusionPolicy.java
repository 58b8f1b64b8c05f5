// Stand-in for Gson's default Excluder (Excluder.DEFAULT): nothing is excluded.
package exclusion;

public final class ExclusionPolicy {
    public static final ExclusionPolicy instance = new ExclusionPolicy();
}
