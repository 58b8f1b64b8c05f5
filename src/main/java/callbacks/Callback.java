package callbacks;

import java.io.Serializable;

/** A callback type SharedHelper names (part of its copied library internals). */
public interface Callback {
    void g(Serializable serializable, int n);

    void h();

    void k();
}
