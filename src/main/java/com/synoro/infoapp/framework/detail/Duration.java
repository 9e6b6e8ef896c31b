/*
 * One opening span: a day number plus begin and end, which the formatter reads as minutes.
 */
package com.synoro.infoapp.framework.detail;

class Duration {
    final int day;
    final int begin;
    final int end;

    Duration(int day, int begin, int end) {
        this.day = day;
        this.begin = begin;
        this.end = end;
    }
}
