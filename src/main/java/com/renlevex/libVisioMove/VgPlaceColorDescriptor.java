/*
 * Keeps a native place color descriptor as a pointer and an ownership flag; getCPtr turns a null
 * wrapper into 0.
 */
package com.renlevex.libVisioMove;

public class VgPlaceColorDescriptor {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected VgPlaceColorDescriptor(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(VgPlaceColorDescriptor obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

}
