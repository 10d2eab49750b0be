/*
 * Holds a native dataset descriptor pointer and an ownership flag; getCPtr returns 0 for a null
 * wrapper, else the pointer.
 */
package com.renlevex.libVisioMove;

public class VgIDatabaseDatasetDescriptor {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected VgIDatabaseDatasetDescriptor(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(VgIDatabaseDatasetDescriptor obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

}
