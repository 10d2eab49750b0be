/*
 * Wraps a native position as a raw pointer and ownership flag; getCPtr returns 0 for null.
 */
package com.renlevex.libVisioMove;

public class VgPosition {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected VgPosition(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(VgPosition obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

}
