/*
 * Wraps a native vector of post-draw callback references in a Java object and forwards each list
 * operation through libVisioMoveJNI with the stored native pointer. Public constructors create a
 * new native vector that this wrapper owns. delete, which finalize also calls, frees an owned
 * vector once and then sets the pointer to zero.
 */
package com.renlevex.libVisioMove;

public class VgPostDrawCallbacks {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  /**
   * When cMemoryOwn is false, delete only zeroes the pointer and leaves the native vector alive.
   */
  protected VgPostDrawCallbacks(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(VgPostDrawCallbacks obj) {
    // A null wrapper maps to native pointer 0.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void add(VgIEnginePostDrawCallbackRefPtr x) {
    libVisioMoveJNI.VgPostDrawCallbacks_add(swigCPtr, this, VgIEnginePostDrawCallbackRefPtr.getCPtr(x), x);
  }

  public long capacity() {
    return libVisioMoveJNI.VgPostDrawCallbacks_capacity(swigCPtr, this);
  }

  public void clear() {
    libVisioMoveJNI.VgPostDrawCallbacks_clear(swigCPtr, this);
  }

  // Frees the native vector only when this wrapper owns it.
  protected synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        libVisioMoveJNI.delete_VgPostDrawCallbacks(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

  public VgIEnginePostDrawCallbackRefPtr get(int index) {
    // The element wrapper is built with ownership false, so finalizing it never frees the element.
    return new VgIEnginePostDrawCallbackRefPtr(libVisioMoveJNI.VgPostDrawCallbacks_get(swigCPtr, this, index), false);
  }

  public boolean isEmpty() {
    return libVisioMoveJNI.VgPostDrawCallbacks_isEmpty(swigCPtr, this);
  }

  public void reserve(long n) {
    libVisioMoveJNI.VgPostDrawCallbacks_reserve(swigCPtr, this, n);
  }

  public void set(int index, VgIEnginePostDrawCallbackRefPtr val) {
    libVisioMoveJNI.VgPostDrawCallbacks_set(swigCPtr, this, index, VgIEnginePostDrawCallbackRefPtr.getCPtr(val), val);
  }

  public long size() {
    return libVisioMoveJNI.VgPostDrawCallbacks_size(swigCPtr, this);
  }

  public VgPostDrawCallbacks() {
    this(libVisioMoveJNI.new_VgPostDrawCallbacks__SWIG_0(), true);
  }

  public VgPostDrawCallbacks(long n) {
    // n goes unchanged to the native constructor that takes a count.
    this(libVisioMoveJNI.new_VgPostDrawCallbacks__SWIG_1(n), true);
  }

}
