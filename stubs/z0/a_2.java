// Stand-in for Room's Migration under the name the recovered code uses (start and end versions).
package z0;

public abstract class a_2 {
    public final int a;
    public final int b;

    public a_2(int startVersion, int endVersion) {
        this.a = startVersion;
        this.b = endVersion;
    }
}
