/*
 * Checked exception raised for opening-hours data whose day number falls outside 1 to 7.
 */
package com.synoro.infoapp.framework.detail;

class InvalidHoursDataException extends Exception {
    InvalidHoursDataException(String message) {
        super(message);
    }

    private InvalidHoursDataException(String message, Throwable cause) {
        super(message, cause);
    }
}
