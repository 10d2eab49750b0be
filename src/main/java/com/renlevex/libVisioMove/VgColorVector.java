/*
 * Holds a pointer to a native vector of VgColor and forwards each operation to JNI with that
 * pointer. swigCMemOwn decides whether delete frees the native vector; delete acts at most once
 * per pointer, and the finalizer calls it.
 */
package com.renlevex.libVisioMove;

public class VgColorVector {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected VgColorVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(VgColorVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void add(VgColor value) {
    // getCPtr turns a null value into pointer 0, and the Java object is passed alongside that
    // pointer.
    libVisioMoveJNI.VgColorVector_add(swigCPtr, this, VgColor.getCPtr(value), value);
  }

  public long capacity() {
    return libVisioMoveJNI.VgColorVector_capacity(swigCPtr, this);
  }

  public void clear() {
    libVisioMoveJNI.VgColorVector_clear(swigCPtr, this);
  }

  protected synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Ownership is cleared before the native delete, so a repeated call never frees the vector
        // twice.
        swigCMemOwn = false;
        libVisioMoveJNI.delete_VgColorVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  @Override
  protected void finalize() {
    delete();
  }

  public VgColor get(int index) {
    // The element wrapper is created with the ownership flag set to false.
    return new VgColor(libVisioMoveJNI.VgColorVector_get(swigCPtr, this, index), false);
  }

  public boolean isEmpty() {
    return libVisioMoveJNI.VgColorVector_isEmpty(swigCPtr, this);
  }

  public void reserve(long n) {
    libVisioMoveJNI.VgColorVector_reserve(swigCPtr, this, n);
  }

  public void set(int index, VgColor val) {
    libVisioMoveJNI.VgColorVector_set(swigCPtr, this, index, VgColor.getCPtr(val), val);
  }

  public long size() {
    return libVisioMoveJNI.VgColorVector_size(swigCPtr, this);
  }

  public VgColorVector() {
    this(libVisioMoveJNI.new_VgColorVector__SWIG_0(), true);
  }

  public VgColorVector(long n) {
    this(libVisioMoveJNI.new_VgColorVector__SWIG_1(n), true);
  }

}
