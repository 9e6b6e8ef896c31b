/*
 * Checked exception thrown when a Request cannot be built; both of its constructors are
 * package-private.
 */
package com.synoro.infoapp.framework;

public class RequestBuildFailureException extends Exception {

    RequestBuildFailureException(String message) {
        super(message);
    }

    RequestBuildFailureException(String message, Throwable cause) {
        super(message, cause);
    }

}
