// Stand-in for EventBus's SubscriberMethodFinder.FindState under the name the recovered EventBus
// cache names (lib-only code).
package R2;

public class PendingPostHolder {
}
