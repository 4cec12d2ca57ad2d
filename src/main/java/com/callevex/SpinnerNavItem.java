/*
 * Declares a public class with no fields, constructors or methods.
 */
package com.callevex;

public class SpinnerNavItem {
}
