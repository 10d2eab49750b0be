/*
 * Holds a handle to a native engine context; the public constructor marks it owned, and delete,
 * also reached from finalize, frees it once before zeroing the handle.
 */
package com.renlevex.libVisioMove;

public class VgIEngineContext {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected VgIEngineContext(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(VgIEngineContext obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        libVisioMoveJNI.delete_VgIEngineContext(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

  public VgIEngineContext() {
    this(libVisioMoveJNI.new_VgIEngineContext(), true);
  }

}
