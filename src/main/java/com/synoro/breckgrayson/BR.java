/*
 * Declares a single id constant, _all, with the value zero.
 */
package com.synoro.breckgrayson;

public class BR {
    public static final int _all = 0;
}
