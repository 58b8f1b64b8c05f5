/*
 * Starts the base state holder with a NullableHolder built around null.
 */
package app.wrapper;

import state.AbstractStateHolder;

import holder.NullableHolder;

public final class DefaultWrapper extends AbstractStateHolder {
    public DefaultWrapper() {
        super(new NullableHolder(null));
    }
}
