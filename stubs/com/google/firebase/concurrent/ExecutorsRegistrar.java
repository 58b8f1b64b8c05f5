// Stand-in for firebase-common's shared executors (ExecutorsRegistrar; its fields are
// package-private in the served 20.3.3, and the firebase-common on the classpath predates it).
// Called members only.
package com.google.firebase.concurrent;

import com.google.firebase.components.Lazy;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class ExecutorsRegistrar {
    /** Background executor. */
    public static final Lazy<ScheduledExecutorService> BG_EXECUTOR = new Lazy<>(() -> Executors.newScheduledThreadPool(2));
    /** Lite executor. */
    public static final Lazy<ScheduledExecutorService> LITE_EXECUTOR = new Lazy<>(() -> Executors.newScheduledThreadPool(2));
    /** Blocking executor. */
    public static final Lazy<ScheduledExecutorService> BLOCKING_EXECUTOR = new Lazy<>(() -> Executors.newScheduledThreadPool(2));
}
