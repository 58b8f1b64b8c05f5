/*
 * A Runnable whose variant picks one of several actions on its four untyped fields. Variants 0 to
 * 5 cast the fields to a Context, an OpenAIServer.FUNCTION, an int and an
 * OpenAIServer.OnServerResponse, and each variant passes them to a different one of six
 * observeResultAgain methods. Any other variant treats the fields as a QueueRequestSender, a
 * TransportContext, a number and a completion Runnable. It posts a health-store task, then sends
 * if a network is connected or posts a retry-later task. The constructor checks nothing, so the
 * field types must match the variant or run fails with a ClassCastException.
 */
package com.excel.spreadsheet.reader.apis;

import tasks.SchedulePostRunnable;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.telemetry.transport.TransportContext;

import java.util.Objects;

import upload.RetryLaterRunnable;
import upload.QueueRequestSender;

import storage.ClientHealthStore;
import storage.TaskExecutor;

import sync.RequestException;
import sync.TaskQueue;

public final class QueueResultRunnable implements java.lang.Runnable {
    /**
     * Selector for run: 0 to 5 each pick one observeResultAgain target, and every other value
     * takes the send path.
     */
    public final int variant;
    public final java.lang.Object target;
    public final java.lang.Object payload;
    /**
     * Passed unchanged to observeResultAgain in variants 0 to 5; in the send path it is both the
     * argument to send and the base of the retry count.
     */
    public final int number;
    public final java.lang.Object callback;

    public QueueResultRunnable(java.lang.Object target, java.lang.Object payload, int number, java.lang.Object callback, int variant) {
        this.variant = variant;
        this.target = target;
        this.payload = payload;
        this.number = number;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            // Cases 0 to 5 have identical casts and differ only in which observeResultAgain method
            // receives the values.
            case 0:
                Context context = (Context) this.target;
                OpenAIServer.FUNCTION function = (OpenAIServer.FUNCTION) this.payload;
                int i = this.number;
                OpenAIServer.OnServerResponse onServerResponse = (OpenAIServer.OnServerResponse) this.callback;
                OpenAIServer$observerResultOnQueue$1$1.observeResultAgain(context, function, i, onServerResponse);
                return;
            case 1:
                Context context2 = (Context) this.target;
                OpenAIServer.FUNCTION function2 = (OpenAIServer.FUNCTION) this.payload;
                int i2 = this.number;
                OpenAIServer.OnServerResponse onServerResponse2 = (OpenAIServer.OnServerResponse) this.callback;
                OpenAIServer$observerResultOnQueue$2$1.observeResultAgain(context2, function2, i2, onServerResponse2);
                return;
            case 2:
                Context context3 = (Context) this.target;
                OpenAIServer.FUNCTION function3 = (OpenAIServer.FUNCTION) this.payload;
                int i3 = this.number;
                OpenAIServer.OnServerResponse onServerResponse3 = (OpenAIServer.OnServerResponse) this.callback;
                OpenAIServer$observerResultOnQueue$3$1.observeResultAgain(context3, function3, i3, onServerResponse3);
                return;
            case 3:
                Context context4 = (Context) this.target;
                OpenAIServer.FUNCTION function4 = (OpenAIServer.FUNCTION) this.payload;
                int i4 = this.number;
                OpenAIServer.OnServerResponse onServerResponse4 = (OpenAIServer.OnServerResponse) this.callback;
                OpenAIServer$observerResultOnQueue$4$1.observeResultAgain(context4, function4, i4, onServerResponse4);
                return;
            case 4:
                Context context5 = (Context) this.target;
                OpenAIServer.FUNCTION function5 = (OpenAIServer.FUNCTION) this.payload;
                int i5 = this.number;
                OpenAIServer.OnServerResponse onServerResponse5 = (OpenAIServer.OnServerResponse) this.callback;
                OpenAIServer$observerResultOnQueue$5$1.observeResultAgain(context5, function5, i5, onServerResponse5);
                return;
            case 5:
                Context context6 = (Context) this.target;
                OpenAIServer.FUNCTION function6 = (OpenAIServer.FUNCTION) this.payload;
                int i6 = this.number;
                OpenAIServer.OnServerResponse onServerResponse6 = (OpenAIServer.OnServerResponse) this.callback;
                OpenAIServer$observerResultOnQueue$6$1.observeResultAgain(context6, function6, i6, onServerResponse6);
                return;
            default:
                QueueRequestSender queueRequestSender = (QueueRequestSender) this.target;
                TransportContext transportContext = (TransportContext) this.payload;
                int i7 = this.number;
                java.lang.Runnable runnable = (java.lang.Runnable) this.callback;
                // The executor is cast to TaskExecutor at each post, so the sender's executor must
                // be a TaskExecutor.
                TaskQueue taskQueue = queueRequestSender.executor;
                try {
                    ClientHealthStore healthStore = queueRequestSender.healthStore;
                    // Fails with a NullPointerException before anything is posted if the store
                    // is missing.
                    Objects.requireNonNull(healthStore);
                    ((TaskExecutor) taskQueue).post(new SchedulePostRunnable(healthStore, 22));
                    // The literal "connectivity" is the value of Context.CONNECTIVITY_SERVICE, and
                    // the lookup uses the sender's own context rather than this runnable's target.
                    NetworkInfo activeNetworkInfo = ((ConnectivityManager) queueRequestSender.context.getSystemService("connectivity")).getActiveNetworkInfo();
                    // The event is only sent while a network is connected; otherwise a later
                    // retry is posted instead.
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                        queueRequestSender.send(transportContext, i7);
                    } else {
                        ((TaskExecutor) taskQueue).post(new RetryLaterRunnable(queueRequestSender, transportContext, i7));
                    }
                    return;
                } catch (RequestException e) {
                    // A RequestException from the health-store post or from send asks the retry
                    // callback to try again with the number raised by one, for example 2 becomes
                    // 3, passing false as the flag.
                    queueRequestSender.retryCallback.retry(transportContext, i7 + 1, false);
                    return;
                } finally {
                    // The completion runnable runs on every exit from the send path: after
                    // sending, after posting a retry, after a RequestException, and also when
                    // another exception propagates, such as the NullPointerException for a missing
                    // health store.
                    runnable.run();
                }
        }
    }
}
