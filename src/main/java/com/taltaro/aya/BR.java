/*
 * Holds binding field ids; only _all, with id 0, is declared.
 */
package com.taltaro.aya;

public class BR {
  public static final int _all = 0;
}
