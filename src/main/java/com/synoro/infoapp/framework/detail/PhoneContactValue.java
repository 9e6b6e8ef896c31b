/*
 * Holds two final strings, a text and a label, fixed at construction.
 */
package com.synoro.infoapp.framework.detail;

class PhoneContactValue {
    final String text;
    final String label;

    PhoneContactValue(final String content, final String label) {
        text = content;
        this.label = label;
    }
}
