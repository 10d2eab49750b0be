/*
 * Wraps a native reference pointer to a post-draw callback; the constructor records pointer and
 * ownership, and getCPtr maps null to 0.
 */
package com.renlevex.libVisioMove;

public class VgIEnginePostDrawCallbackRefPtr {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected VgIEnginePostDrawCallbackRefPtr(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(VgIEnginePostDrawCallbackRefPtr obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

}
