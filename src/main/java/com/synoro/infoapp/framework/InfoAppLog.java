/*
 * Logging helpers whose bodies are all empty, so every call does nothing.
 */
package com.synoro.infoapp.framework;

public class InfoAppLog {
    public static final boolean DEBUG = false;

    public static void log(Object object, String message) {
    }

    public static void log(Object object, String message, Throwable throwable) {
    }

    public static void error(Object object, String message) {
    }
}
