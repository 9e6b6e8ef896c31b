/*
 * Holds one email address and its label for the add-to-contacts intent.
 */
package com.synoro.infoapp.framework.detail;

class EmailContactValue {
    final String text;
    final String label;

    EmailContactValue(String text, String label) {
        this.text = text;
        this.label = label;
    }
}
