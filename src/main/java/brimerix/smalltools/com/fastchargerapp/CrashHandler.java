/*
 * Wraps the uncaught-exception handler that was installed before it. Each crash is passed on to
 * that handler, or, if there was none, the process ends with exit status 2.
 */
package brimerix.smalltools.com.fastchargerapp;

final class CrashHandler implements Thread.UncaughtExceptionHandler {
    final Thread.UncaughtExceptionHandler defaultHandler;

    @Override
    public final void uncaughtException(Thread t, Throwable e) {

        if (this.defaultHandler != null) {
            this.defaultHandler.uncaughtException(t, e);
        } else {
            System.exit(2);
        }
    }

    CrashHandler(Thread.UncaughtExceptionHandler handler) {
        this.defaultHandler = handler;
    }
}
