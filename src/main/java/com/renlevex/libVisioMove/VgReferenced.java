/*
 * Wraps a native referenced object; delete frees it via libVisioMoveJNI only when owned, then
 * zeroes the pointer, so later calls, finalize included, free nothing more.
 */
package com.renlevex.libVisioMove;

public class VgReferenced {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected VgReferenced(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(VgReferenced obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        libVisioMoveJNI.delete_VgReferenced(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

}
