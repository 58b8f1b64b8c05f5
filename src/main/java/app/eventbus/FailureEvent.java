/*
 * Immutable record that pairs a Throwable with the event and the origin object it arose from.
 */
package app.eventbus;

public final class FailureEvent {
    public final Throwable throwable;
    public final Object event;
    public final Object origin;

    public FailureEvent(Throwable throwable, Object event, Object origin) {
        this.throwable = throwable;
        this.event = event;
        this.origin = origin;
    }
}
