// Stand-in for EventBus's SubscriberMethodFinder.FindState (package-private in the served
// eventbus-java) that the recovered EventBus cache names (lib-only code).
package app.eventbus;

public class FindState {
}
