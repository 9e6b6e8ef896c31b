/*
 * Checked exception for an invalid section, with a message-only constructor and a
 * message-plus-cause constructor.
 */
package com.synoro.infoapp.framework;

public class InvalidSectionException extends Exception {
    public InvalidSectionException(String message) {
        super(message);
    }

    public InvalidSectionException(String message, Throwable cause) {
        super(message, cause);
    }
}
