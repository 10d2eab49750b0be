/*
 * Wraps a native color as a raw pointer and ownership flag; getCPtr returns 0 for null.
 */
package com.renlevex.libVisioMove;

public class VgColor {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected VgColor(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(VgColor obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

}
