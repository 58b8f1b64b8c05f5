/*
 * Describes one reflected subscriber method together with its event type, thread mode, priority
 * and sticky flag. Equality compares a lazily built string made of the declaring class, the method
 * name and the event type, while hashCode uses the Method's own hash.
 */
package app.eventbus;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.ThreadMode;

public final class SubscriberMethod {
    public final Method method;
    public final ThreadMode threadMode;
    public final Class eventType;
    public final int priority;
    public final boolean sticky;
    public String methodString;

    public SubscriberMethod(Method method, Class eventType, ThreadMode threadMode, int priority, boolean sticky) {
        this.method = method;
        this.threadMode = threadMode;
        this.eventType = eventType;
        this.priority = priority;
        this.sticky = sticky;
    }

    /**
     * Built once and then cached; synchronized so that two threads cannot both build it the first
     * time. For example, method onEvent in class Foo with event type Bar yields Foo#onEvent(Bar.
     */
    public final synchronized void buildMethodString() {
        if (this.methodString == null) {
            StringBuilder sb = new StringBuilder(64);
            sb.append(this.method.getDeclaringClass().getName());
            sb.append('#');
            sb.append(this.method.getName());
            sb.append('(');
            sb.append(this.eventType.getName());
            this.methodString = sb.toString();
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof SubscriberMethod)) {
            return false;
        }
        // Both strings are built before the comparison, since either may still be null at this
        // point.
        buildMethodString();
        SubscriberMethod subscriberMethod = (SubscriberMethod) other;
        subscriberMethod.buildMethodString();
        return this.methodString.equals(subscriberMethod.methodString);
    }

    @Override
    public final int hashCode() {
        return this.method.hashCode();
    }
}
