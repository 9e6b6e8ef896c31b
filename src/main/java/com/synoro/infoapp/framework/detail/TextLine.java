/*
 * Holds a final label and text; the constructor takes the label first.
 */
package com.synoro.infoapp.framework.detail;

class TextLine {
    final String label;
    final String text;

    TextLine(final String label, final String content) {
        this.label = label;
        text = content;
    }
}
