/*
 * Runs background work on one static pool and labels each worker thread with the class that
 * submitted the task. execute reads the caller from the stack and wraps the task so the thread
 * name carries that caller during the run. Pool threads log uncaught exceptions before passing
 * them on, and reset swaps in a new pool.
 */
package com.landavia.planetmobile.android.executor;

import android.util.Log;

import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class CallerAwareExecutor {

    private static final String TAG = CallerAwareExecutor.class.getSimpleName();

    private static ExecutorService executor = createExecutor();

    public static void execute(Runnable runnable) {
        String caller = "unknown-caller";

        // Frame 3 is the class that called execute()
        StackTraceElement[] callstack = Thread.currentThread().getStackTrace();

        if (callstack.length > 2 && callstack[3] != null) {
            caller = callstack[3].getClassName();
        }

        executor.execute(new CallerTrackingRunnable(runnable, caller));
    }

    private static ExecutorService createExecutor() {
        // SynchronousQueue holds no tasks, so each submission goes straight to an idle thread or a
        // new one. Five threads stay alive, and any extra thread ends after 60 idle seconds.
        return new ThreadPoolExecutor(5, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(), runnable -> {
            Thread thread = new Thread(runnable);
            thread.setUncaughtExceptionHandler(new LoggingExceptionHandler());
            return thread;
        });
    }

    public static void reset() {
        // shutdownNow interrupts running tasks and drops the old pool; later submissions go to the
        // fresh executor.
        executor.shutdownNow();
        executor = createExecutor();
    }

    private static class CallerTrackingRunnable implements Runnable {
        private final Runnable task;
        private final String caller;

        public CallerTrackingRunnable(Runnable task, String caller) {
            this.task = task;
            this.caller = caller;
        }

        @Override
        public void run() {
            Thread thread = Thread.currentThread();
            String originalName = thread.getName();
            // The new name embeds the thread's toString text plus the caller, and the original
            // name is put back once the task returns.
            thread.setName(String.format(Locale.getDefault(), "%s [caller=%s]", thread, this.caller));
            this.task.run();
            thread.setName(originalName);
        }
    }

    private static class LoggingExceptionHandler implements Thread.UncaughtExceptionHandler {

        @Override
        public void uncaughtException(Thread t, Throwable e) {
            Log.e(TAG, String.format(Locale.getDefault(), "Uncaught exception in PlanetMobile thread %s", t.getName()), e);
            // Forwarding to the default handler keeps the process-wide behaviour after logging.
            Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
            if (handler != null) {
                handler.uncaughtException(t, e);
            }
        }
    }
}
