/*
 * Checked exception thrown when a date field cannot be read; its constructors are package-private,
 * so only this package creates it.
 */
package com.synoro.infoapp.framework.jsonkeys;

public class JSONDateRetrievalException extends Exception {
    JSONDateRetrievalException(final String message) {
        super(message);
    }

    JSONDateRetrievalException(final String message, final Throwable throwable) {
        super(message, throwable);
    }
}
