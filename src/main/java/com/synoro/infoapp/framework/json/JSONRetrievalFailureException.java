/*
 * Checked exception for a JSON file that could not be read or parsed.
 */
package com.synoro.infoapp.framework.json;

public class JSONRetrievalFailureException extends Exception {

    JSONRetrievalFailureException(String message, Throwable cause) {
        super(message, cause);
    }

}
