/*
 * Declares an empty public class with no fields or methods.
 */
package com.synoro.breckgrayson;

public class DataBindingInfo {
}
