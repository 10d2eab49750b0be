/*
 * Wraps a native vector of VgPosition values reached through the raw pointer in swigCPtr, passing
 * every operation to a libVisioMoveJNI call along with this object. The swigCMemOwn flag decides
 * whether delete frees the native vector, and finalize calls delete.
 */
package com.renlevex.libVisioMove;

public class VgPositionVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected VgPositionVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Gives 0 for a null wrapper, so native calls receive a null pointer.
   */
  protected static long getCPtr(VgPositionVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void add(VgPosition position) {
    libVisioMoveJNI.VgPositionVector_add(swigCPtr, this, VgPosition.getCPtr(position), position);
  }

  public long capacity() {
    return libVisioMoveJNI.VgPositionVector_capacity(swigCPtr, this);
  }

  public void clear() {
    libVisioMoveJNI.VgPositionVector_clear(swigCPtr, this);
  }

  /**
   * Clears the flag before freeing, so a repeated call cannot free twice; the pointer becomes 0
   * even without ownership.
   */
  protected synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        libVisioMoveJNI.delete_VgPositionVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

  public VgPosition get(int index) {
    // Built with ownership false, so deleting this element wrapper never frees native memory.
    return new VgPosition(libVisioMoveJNI.VgPositionVector_get(swigCPtr, this, index), false);
  }

  public boolean isEmpty() {
    return libVisioMoveJNI.VgPositionVector_isEmpty(swigCPtr, this);
  }

  public void reserve(long n) {
    libVisioMoveJNI.VgPositionVector_reserve(swigCPtr, this, n);
  }

  public void set(int index, VgPosition position) {
    libVisioMoveJNI.VgPositionVector_set(swigCPtr, this, index, VgPosition.getCPtr(position), position);
  }

  public long size() {
    return libVisioMoveJNI.VgPositionVector_size(swigCPtr, this);
  }

  /**
   * Vectors made through either public constructor own their native storage.
   */
  public VgPositionVector() {
    this(libVisioMoveJNI.new_VgPositionVector__SWIG_0(), true);
  }

  public VgPositionVector(long n) {
    this(libVisioMoveJNI.new_VgPositionVector__SWIG_1(n), true);
  }

}
