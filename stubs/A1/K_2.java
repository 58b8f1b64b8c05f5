// Stand-in for UMP's ConsentRequestParameters.Builder (not served): a = tag for under age of
// consent, b = debug settings.
package A1;

public final class K_2 {
    public boolean a;
    public Object b;
}
