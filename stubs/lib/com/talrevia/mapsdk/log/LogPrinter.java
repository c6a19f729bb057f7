// Stands in for the bundled map SDK's LogPrinter (missing from src/main/java/com/talrevia/mapsdk):
// where Logger sends each message, by level.
package com.talrevia.mapsdk.log;

public interface LogPrinter {

    void verbose(String tag, String msg);

    void debug(String tag, String msg);

    void info(String tag, String msg);

    void warn(String tag, String msg);

    void error(String tag, String msg);

    void errorWithThrowable(String tag, String msg, Throwable throwable);
}
