/*
 * Single-method contract for anything that can supply a float scale.
 */
package app.scale;

public interface FloatProvider {

    float getScale ();
}
