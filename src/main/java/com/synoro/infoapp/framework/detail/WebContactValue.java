/*
 * Holds two final strings, a text and a label, fixed at construction.
 */
package com.synoro.infoapp.framework.detail;

class WebContactValue {
    final String text;
    final String label;

    WebContactValue(final String content, final String label) {
        text = content;
        this.label = label;
    }
}
