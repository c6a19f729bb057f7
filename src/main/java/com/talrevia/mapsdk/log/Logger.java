/*
 * Routes tagged log messages through a LogPrinter, which by default writes to android.util.Log. It
 * drops any message whose level is below the threshold set by setLevel. Each level method compares
 * minLevel with the matching android.util.Log priority number before it delegates, and log(int,
 * ...) maps those priority constants onto the same methods.
 */
package com.talrevia.mapsdk.log;

import android.util.Log;

import androidx.annotation.Keep;

public final class Logger {

    @Keep
    public Logger() {
    }

    /**
     * Default sink: each printer method forwards unchanged to the android.util.Log call of the
     * same level.
     */
    private static final LogPrinter defaultPrinter = new LogPrinter() {
        @Override
        public void verbose(String tag, String msg) {
            Log.v(tag, msg);
        }

        @Override
        public void errorWithThrowable(String tag, String msg, Throwable throwable) {
            Log.e(tag, msg, throwable);
        }

        @Override
        public void debug(String tag, String msg) {
            Log.d(tag, msg);
        }

        @Override
        public void info(String tag, String msg) {
            Log.i(tag, msg);
        }

        @Override
        public void warn(String tag, String msg) {
            Log.w(tag, msg);
        }

        @Override
        public void error(String tag, String msg) {
            Log.e(tag, msg);
        }
    };

    /**
     * Read on every log call, so output goes to whatever printer this holds at that moment;
     * volatile makes a new value visible across threads.
     */
    private static volatile LogPrinter printer = defaultPrinter;


    /**
     * Starts at 0, so every level passes until setLevel is called. Example: after
     * setLevel(Log.WARN), which is 5, d checks 5 <= 3 and drops the message, while w checks 5 <= 5
     * and prints it.
     */
    private static int minLevel;


    public static void setLevel(int level) {
        minLevel = level;
    }


    /**
     * Only the five priorities handled below are accepted; any other value, such as Log.ASSERT,
     * throws UnsupportedOperationException.
     */
    public static void log(int level, String tag, String msg) {
        switch (level) {
            case Log.VERBOSE:
                verbose(tag, msg);
                break;
            case Log.DEBUG:
                d(tag, msg);
                break;
            case Log.INFO:
                i(tag, msg);
                break;
            case Log.WARN:
                w(tag, msg);
                break;
            case Log.ERROR:
                e(tag, msg);
                break;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static void verbose(String tag, String msg) {
        if (minLevel <= 2) {
            printer.verbose(tag, msg);
        }

    }

    public static void errorWithThrowable(String tag, String msg, Throwable throwable) {
        if (minLevel <= 6) {
            printer.errorWithThrowable(tag, msg, throwable);
        }

    }

    @Keep
    public static void d(String tag, String msg) {
        if (minLevel <= 3) {
            printer.debug(tag, msg);
        }

    }

    @Keep
    public static void e(String tag, String msg) {
        if (minLevel <= 6) {
            printer.error(tag, msg);
        }

    }

    @Keep
    public static void i(String tag, String msg) {
        if (minLevel <= 4) {
            printer.info(tag, msg);
        }

    }

    @Keep
    public static void w(String tag, String msg) {
        if (minLevel <= 5) {
            printer.warn(tag, msg);
        }

    }

}
