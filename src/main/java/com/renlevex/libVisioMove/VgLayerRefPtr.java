/*
 * Holds a native layer reference pointer with an ownership flag; getCPtr returns 0 when given
 * null.
 */
package com.renlevex.libVisioMove;

public class VgLayerRefPtr {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected VgLayerRefPtr(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(VgLayerRefPtr obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

}
