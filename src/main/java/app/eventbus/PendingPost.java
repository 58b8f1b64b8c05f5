/*
 * Pooled node for a queued event delivery. obtain reuses an instance from a shared static pool
 * when one is available and allocates a new one otherwise, and next links nodes into a chain.
 */
package app.eventbus;

import java.util.ArrayList;

public final class PendingPost {
    public static final ArrayList pool = new ArrayList();
    public Object event;
    public Subscription subscription;
    public PendingPost next;

    /**
     * The pool lock is held only while a node is taken. A newly allocated node already has next
     * null by default, which matches the reset applied to reused nodes.
     */
    public static PendingPost obtain(Subscription subscription, Object event) {
        synchronized (pool) {
            int size = pool.size();
            if (size > 0) {
                PendingPost pendingPost = (PendingPost) pool.remove(size - 1);
                pendingPost.event = event;
                pendingPost.subscription = subscription;
                pendingPost.next = null;
                return pendingPost;
            }
        }
        PendingPost pendingPost = new PendingPost();
        pendingPost.event = event;
        pendingPost.subscription = subscription;
        return pendingPost;
    }
}
