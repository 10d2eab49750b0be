/*
 * Wraps a native vector of dataset descriptors reached through the handle in swigCPtr, and each
 * method forwards that handle and this object to a matching libVisioMoveJNI call. Both public
 * constructors create an owned vector, which delete frees at most once and which finalize also
 * reaches.
 */
package com.renlevex.libVisioMove;

public class VgIDatabaseDatasetDescriptorVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected VgIDatabaseDatasetDescriptorVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(VgIDatabaseDatasetDescriptorVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void add(VgIDatabaseDatasetDescriptor element) {
    libVisioMoveJNI.VgIDatabaseDatasetDescriptorVector_add(swigCPtr, this, VgIDatabaseDatasetDescriptor.getCPtr(element), element);
  }

  public long capacity() {
    return libVisioMoveJNI.VgIDatabaseDatasetDescriptorVector_capacity(swigCPtr, this);
  }

  public void clear() {
    libVisioMoveJNI.VgIDatabaseDatasetDescriptorVector_clear(swigCPtr, this);
  }

  /**
   * The ownership flag is cleared before the native free and the handle is zeroed afterwards, so a
   * second call, including the one from finalize, does nothing; a non-owning wrapper only drops
   * its handle.
   */
  protected synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        libVisioMoveJNI.delete_VgIDatabaseDatasetDescriptorVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

  /**
   * The element wrapper is built with ownership false, so discarding it never frees the native
   * element; i is passed on unchecked.
   */
  public VgIDatabaseDatasetDescriptor get(int i) {
    return new VgIDatabaseDatasetDescriptor(libVisioMoveJNI.VgIDatabaseDatasetDescriptorVector_get(swigCPtr, this, i), false);
  }

  public boolean isEmpty() {
    return libVisioMoveJNI.VgIDatabaseDatasetDescriptorVector_isEmpty(swigCPtr, this);
  }

  public void reserve(long n) {
    libVisioMoveJNI.VgIDatabaseDatasetDescriptorVector_reserve(swigCPtr, this, n);
  }

  public void set(int index, VgIDatabaseDatasetDescriptor val) {
    libVisioMoveJNI.VgIDatabaseDatasetDescriptorVector_set(swigCPtr, this, index, VgIDatabaseDatasetDescriptor.getCPtr(val), val);
  }

  public long size() {
    return libVisioMoveJNI.VgIDatabaseDatasetDescriptorVector_size(swigCPtr, this);
  }

  public VgIDatabaseDatasetDescriptorVector() {
    this(libVisioMoveJNI.new_VgIDatabaseDatasetDescriptorVector__SWIG_0(), true);
  }

  /**
   * The count n goes straight to the native constructor, and the result is owned like the
   * no-argument form.
   */
  public VgIDatabaseDatasetDescriptorVector(long n) {
    this(libVisioMoveJNI.new_VgIDatabaseDatasetDescriptorVector__SWIG_1(n), true);
  }

}
