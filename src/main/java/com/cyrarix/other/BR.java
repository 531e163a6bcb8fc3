/*
 * Holds fixed integer ids 0 to 4, one constant per listed name.
 */
package com.cyrarix.other;

public class BR {
  public static final int _all = 0;

  public static final int checked = 1;

  public static final int model = 2;

  public static final int searchKey = 3;

  public static final int vm = 4;
}
