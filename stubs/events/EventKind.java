// Stand-in for datatransport's Priority as the recovered TransportContext copy names it; the
// priority mapping names the same enum e3.d_2, which implements this.
package events;

public interface EventKind {
    e3.d_2 DEFAULT = e3.d_2.DEFAULT;
}
