/*
 * Pairs a subscriber object with one of its subscriber methods, plus a volatile active flag that
 * starts true. Two subscriptions are equal only for the same subscriber instance and equal
 * methods.
 */
package app.eventbus;

public final class Subscription {
    public final Object subscriber;
    public final SubscriberMethod subscriberMethod;
    /**
     * volatile, so a change written on one thread is seen by threads that deliver events.
     */
    public volatile boolean active;

    public Subscription(Object subscriber, SubscriberMethod subscriberMethod) {
        this.subscriber = subscriber;
        this.subscriberMethod = subscriberMethod;
        this.active = true;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof Subscription) {
            Subscription subscription = (Subscription) other;
            if (this.subscriber == subscription.subscriber && this.subscriberMethod.equals(subscription.subscriberMethod)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Reads the method's cached string directly, so buildMethodString must already have run,
        // as it does inside SubscriberMethod.equals.
        return this.subscriberMethod.methodString.hashCode() + this.subscriber.hashCode();
    }
}
