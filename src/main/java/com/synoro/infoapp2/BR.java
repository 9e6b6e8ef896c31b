/*
 * Holds the single binding variable id, _all, numbered zero.
 */
package com.synoro.infoapp2;

public class BR {
    public static final int _all = 0;
}
