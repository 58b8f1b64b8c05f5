package functions;

/** Produces a new value (a type SharedHelper names). */
public interface Producer {
    Object f();
}
