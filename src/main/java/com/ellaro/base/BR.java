/*
 * Assigns fixed integer ids to bindable property names, numbered from zero upward.
 */
package com.ellaro.base;

public class BR {
  public static final int _all = 0;

  public static final int assetPath = 1;

  public static final int headerPath = 2;

  public static final int theme = 3;

  public static final int viewHolder = 4;
}
