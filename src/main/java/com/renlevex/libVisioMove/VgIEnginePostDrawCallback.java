/*
 * Wraps a native post-draw callback pointer with an ownership flag; getCPtr gives 0 for null, else
 * the stored pointer.
 */
package com.renlevex.libVisioMove;

public class VgIEnginePostDrawCallback {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected VgIEnginePostDrawCallback(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(VgIEnginePostDrawCallback obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

}
