/*
 * Wraps a native binary buffer through JNI and exposes its data as a String and its length; the
 * raw pointer is kept here, while an upcast copy goes to the VgReferenced base.
 */
package com.renlevex.libVisioMove;

public class VgBinaryBuffer extends VgReferenced {
  private long swigCPtr;

  protected VgBinaryBuffer(long cPtr, boolean cMemoryOwn) {
    super(libVisioMoveJNI.VgBinaryBuffer_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(VgBinaryBuffer obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected synchronized void delete() {
    // The zero check makes a second call, such as the finalizer after an explicit delete, do
    // nothing.
    if (swigCPtr != 0) {
      super.delete();
      swigCPtr = 0;
    }
  }
  @Override
  protected void finalize() {
    delete();
  }

  public String getData() {
    return libVisioMoveJNI.VgBinaryBuffer_getData(swigCPtr, this);
  }

  public long getLength() {
    return libVisioMoveJNI.VgBinaryBuffer_getLength(swigCPtr, this);
  }

  public VgBinaryBuffer() {
    this(libVisioMoveJNI.new_VgBinaryBuffer__SWIG_0(), true);
  }

  public VgBinaryBuffer(byte[] buffer, boolean ownBuf) {
    this(libVisioMoveJNI.new_VgBinaryBuffer__SWIG_1(buffer, ownBuf), true);
  }

  public VgBinaryBuffer(byte[] buffer) {
    this(libVisioMoveJNI.new_VgBinaryBuffer__SWIG_2(buffer), true);
  }

}
