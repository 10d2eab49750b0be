/*
 * Wraps a native event handle; getType turns the native result into a VgIEventType through
 * swigToEnum, and delete frees an owned event once.
 */
package com.renlevex.libVisioMove;

public class VgIEvent {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected VgIEvent(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(VgIEvent obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        libVisioMoveJNI.delete_VgIEvent(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

  public VgIEventType getType() {
    return VgIEventType.swigToEnum(libVisioMoveJNI.VgIEvent_getType(swigCPtr, this));
  }

}
