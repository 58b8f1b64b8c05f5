// Stand-in for datatransport's Priority enum under the name the recovered priority mapping uses.
package e3;

public enum d_2 implements events.EventKind {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
