/*
 * Every function here is plain Java over one shared handle table, where a SWIG-generated JNI class
 * declares them as native methods that reach the C++ library; so vectors, maps, buffers and
 * reference-counted pointers only keep and hand back what the wrappers stored in them.
 */
package com.renlevex.libVisioMove;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/*
 * Stand-in for the native VisioMove engine library: the renderer is not rebuilt. Each native object
 * is a plain Java object behind a handle, so the wrappers run and read back what was set
 * (vectors, maps, buffers, reference-counted pointers); nothing is loaded, drawn or raised.
 */
public class libVisioMoveJNI {
  private static final Map<Long, Object> objects = new ConcurrentHashMap<>();
  private static final Map<Long, Integer> references = new ConcurrentHashMap<>();
  /**
   * Handles count up from 1 and are never reused, so 0 stays free as the null handle; in a SWIG
   * binding a handle is instead the address of the C++ object.
   */
  private static final AtomicLong nextPtr = new AtomicLong(1);

  /** A std::vector: its elements are the pointers of the wrapped values. */
  private static final class Vector {
    final List<Long> items = new ArrayList<>();
    long reserved;
  }

  /** A reference-counted pointer to a native object (0 for none). */
  private static final class RefPtr {
    long target;
  }

  private static long put(Object object) {
    long ptr = nextPtr.getAndIncrement();
    objects.put(ptr, object);
    return ptr;
  }

  @SuppressWarnings("unchecked")
  private static <T> T at(long ptr) {
    return (T) objects.get(ptr);
  }

  private static void delete(long ptr) {
    Object object = objects.remove(ptr);
    if (object instanceof RefPtr) {
      unref(((RefPtr) object).target);
    }
  }

  private static long newVector(long n) {
    Vector vector = new Vector();
    for (long i = 0; i < n; i++) {
      vector.items.add(0L);
    }
    return put(vector);
  }

  private static List<Long> items(long ptr) {
    return ((Vector) at(ptr)).items;
  }

  private static long capacity(long ptr) {
    Vector vector = at(ptr);
    return Math.max(vector.reserved, vector.items.size());
  }

  private static void reserve(long ptr, long n) {
    Vector vector = at(ptr);
    vector.reserved = Math.max(vector.reserved, n);
  }

  private static int ref(long target) {
    return target == 0 ? 0 : references.merge(target, 1, Integer::sum);
  }

  private static int unref(long target) {
    if (target == 0) {
      return 0;
    }
    Integer count = references.computeIfPresent(target, (key, value) -> value > 1 ? value - 1 : null);
    return count == null ? 0 : count;
  }

  private static long newRefPtr(long target) {
    RefPtr refPtr = new RefPtr();
    refPtr.target = target;
    ref(target);
    return put(refPtr);
  }

  private static long target(long ptr) {
    return ((RefPtr) at(ptr)).target;
  }

  public static long VgBinaryBuffer_SWIGUpcast(long cPtr) {
    return cPtr;
  }

  public static String VgBinaryBuffer_getData(long cPtr, VgBinaryBuffer self) {
    return new String((byte[]) at(cPtr), StandardCharsets.UTF_8);
  }

  public static long VgBinaryBuffer_getLength(long cPtr, VgBinaryBuffer self) {
    return ((byte[]) at(cPtr)).length;
  }

  public static long new_VgBinaryBuffer__SWIG_0() {
    return put(new byte[0]);
  }

  public static long new_VgBinaryBuffer__SWIG_1(byte[] buffer, boolean ownBuf) {
    return put(buffer.clone());
  }

  public static long new_VgBinaryBuffer__SWIG_2(byte[] buffer) {
    return put(buffer.clone());
  }

  public static void delete_VgReferenced(long cPtr) {
    delete(cPtr);
  }

  public static void VgColorVector_add(long cPtr, VgColorVector self, long value, VgColor valueRef) {
    items(cPtr).add(value);
  }

  public static long VgColorVector_capacity(long cPtr, VgColorVector self) {
    return capacity(cPtr);
  }

  public static void VgColorVector_clear(long cPtr, VgColorVector self) {
    items(cPtr).clear();
  }

  public static long VgColorVector_get(long cPtr, VgColorVector self, int index) {
    return items(cPtr).get(index);
  }

  public static boolean VgColorVector_isEmpty(long cPtr, VgColorVector self) {
    return items(cPtr).isEmpty();
  }

  public static void VgColorVector_reserve(long cPtr, VgColorVector self, long n) {
    reserve(cPtr, n);
  }

  public static void VgColorVector_set(long cPtr, VgColorVector self, int index, long value, VgColor valueRef) {
    items(cPtr).set(index, value);
  }

  public static long VgColorVector_size(long cPtr, VgColorVector self) {
    return items(cPtr).size();
  }

  public static long new_VgColorVector__SWIG_0() {
    return newVector(0);
  }

  public static long new_VgColorVector__SWIG_1(long n) {
    return newVector(n);
  }

  public static void delete_VgColorVector(long cPtr) {
    delete(cPtr);
  }

  public static void VgIDatabaseDatasetDescriptorVector_add(long cPtr, VgIDatabaseDatasetDescriptorVector self, long value, VgIDatabaseDatasetDescriptor valueRef) {
    items(cPtr).add(value);
  }

  public static long VgIDatabaseDatasetDescriptorVector_capacity(long cPtr, VgIDatabaseDatasetDescriptorVector self) {
    return capacity(cPtr);
  }

  public static void VgIDatabaseDatasetDescriptorVector_clear(long cPtr, VgIDatabaseDatasetDescriptorVector self) {
    items(cPtr).clear();
  }

  public static long VgIDatabaseDatasetDescriptorVector_get(long cPtr, VgIDatabaseDatasetDescriptorVector self, int index) {
    return items(cPtr).get(index);
  }

  public static boolean VgIDatabaseDatasetDescriptorVector_isEmpty(long cPtr, VgIDatabaseDatasetDescriptorVector self) {
    return items(cPtr).isEmpty();
  }

  public static void VgIDatabaseDatasetDescriptorVector_reserve(long cPtr, VgIDatabaseDatasetDescriptorVector self, long n) {
    reserve(cPtr, n);
  }

  public static void VgIDatabaseDatasetDescriptorVector_set(long cPtr, VgIDatabaseDatasetDescriptorVector self, int index, long value, VgIDatabaseDatasetDescriptor valueRef) {
    items(cPtr).set(index, value);
  }

  public static long VgIDatabaseDatasetDescriptorVector_size(long cPtr, VgIDatabaseDatasetDescriptorVector self) {
    return items(cPtr).size();
  }

  public static long new_VgIDatabaseDatasetDescriptorVector__SWIG_0() {
    return newVector(0);
  }

  public static long new_VgIDatabaseDatasetDescriptorVector__SWIG_1(long n) {
    return newVector(n);
  }

  public static void delete_VgIDatabaseDatasetDescriptorVector(long cPtr) {
    delete(cPtr);
  }

  public static void VgLayerVector_add(long cPtr, VgLayerVector self, long value, VgLayerRefPtr valueRef) {
    items(cPtr).add(value);
  }

  public static long VgLayerVector_capacity(long cPtr, VgLayerVector self) {
    return capacity(cPtr);
  }

  public static void VgLayerVector_clear(long cPtr, VgLayerVector self) {
    items(cPtr).clear();
  }

  public static long VgLayerVector_get(long cPtr, VgLayerVector self, int index) {
    return items(cPtr).get(index);
  }

  public static boolean VgLayerVector_isEmpty(long cPtr, VgLayerVector self) {
    return items(cPtr).isEmpty();
  }

  public static void VgLayerVector_reserve(long cPtr, VgLayerVector self, long n) {
    reserve(cPtr, n);
  }

  public static void VgLayerVector_set(long cPtr, VgLayerVector self, int index, long value, VgLayerRefPtr valueRef) {
    items(cPtr).set(index, value);
  }

  public static long VgLayerVector_size(long cPtr, VgLayerVector self) {
    return items(cPtr).size();
  }

  public static long new_VgLayerVector__SWIG_0() {
    return newVector(0);
  }

  public static long new_VgLayerVector__SWIG_1(long n) {
    return newVector(n);
  }

  public static void delete_VgLayerVector(long cPtr) {
    delete(cPtr);
  }

  public static void VgPositionVector_add(long cPtr, VgPositionVector self, long value, VgPosition valueRef) {
    items(cPtr).add(value);
  }

  public static long VgPositionVector_capacity(long cPtr, VgPositionVector self) {
    return capacity(cPtr);
  }

  public static void VgPositionVector_clear(long cPtr, VgPositionVector self) {
    items(cPtr).clear();
  }

  public static long VgPositionVector_get(long cPtr, VgPositionVector self, int index) {
    return items(cPtr).get(index);
  }

  public static boolean VgPositionVector_isEmpty(long cPtr, VgPositionVector self) {
    return items(cPtr).isEmpty();
  }

  public static void VgPositionVector_reserve(long cPtr, VgPositionVector self, long n) {
    reserve(cPtr, n);
  }

  public static void VgPositionVector_set(long cPtr, VgPositionVector self, int index, long value, VgPosition valueRef) {
    items(cPtr).set(index, value);
  }

  public static long VgPositionVector_size(long cPtr, VgPositionVector self) {
    return items(cPtr).size();
  }

  public static long new_VgPositionVector__SWIG_0() {
    return newVector(0);
  }

  public static long new_VgPositionVector__SWIG_1(long n) {
    return newVector(n);
  }

  public static void delete_VgPositionVector(long cPtr) {
    delete(cPtr);
  }

  public static void VgPostDrawCallbacks_add(long cPtr, VgPostDrawCallbacks self, long value, VgIEnginePostDrawCallbackRefPtr valueRef) {
    items(cPtr).add(value);
  }

  public static long VgPostDrawCallbacks_capacity(long cPtr, VgPostDrawCallbacks self) {
    return capacity(cPtr);
  }

  public static void VgPostDrawCallbacks_clear(long cPtr, VgPostDrawCallbacks self) {
    items(cPtr).clear();
  }

  public static long VgPostDrawCallbacks_get(long cPtr, VgPostDrawCallbacks self, int index) {
    return items(cPtr).get(index);
  }

  public static boolean VgPostDrawCallbacks_isEmpty(long cPtr, VgPostDrawCallbacks self) {
    return items(cPtr).isEmpty();
  }

  public static void VgPostDrawCallbacks_reserve(long cPtr, VgPostDrawCallbacks self, long n) {
    reserve(cPtr, n);
  }

  public static void VgPostDrawCallbacks_set(long cPtr, VgPostDrawCallbacks self, int index, long value, VgIEnginePostDrawCallbackRefPtr valueRef) {
    items(cPtr).set(index, value);
  }

  public static long VgPostDrawCallbacks_size(long cPtr, VgPostDrawCallbacks self) {
    return items(cPtr).size();
  }

  public static long new_VgPostDrawCallbacks__SWIG_0() {
    return newVector(0);
  }

  public static long new_VgPostDrawCallbacks__SWIG_1(long n) {
    return newVector(n);
  }

  public static void delete_VgPostDrawCallbacks(long cPtr) {
    delete(cPtr);
  }

  public static long VgIEnginePostDrawCallbackConstRefPtr_getNull() {
    return newRefPtr(0);
  }

  public static long VgIEnginePostDrawCallbackConstRefPtr___deref__(long cPtr, VgIEnginePostDrawCallbackConstRefPtr self) {
    return target(cPtr);
  }

  public static long VgIEnginePostDrawCallbackConstRefPtr___ref__(long cPtr, VgIEnginePostDrawCallbackConstRefPtr self) {
    return target(cPtr);
  }

  public static long VgIEnginePostDrawCallbackConstRefPtr_get(long cPtr, VgIEnginePostDrawCallbackConstRefPtr self) {
    return target(cPtr);
  }

  public static int VgIEnginePostDrawCallbackConstRefPtr_getNbReferences(long cPtr, VgIEnginePostDrawCallbackConstRefPtr self) {
    return references.getOrDefault(target(cPtr), 0);
  }

  public static boolean VgIEnginePostDrawCallbackConstRefPtr_isValid(long cPtr, VgIEnginePostDrawCallbackConstRefPtr self) {
    return target(cPtr) != 0;
  }

  public static void VgIEnginePostDrawCallbackConstRefPtr_ref(long cPtr, VgIEnginePostDrawCallbackConstRefPtr self) {
    ref(target(cPtr));
  }

  public static int VgIEnginePostDrawCallbackConstRefPtr_unref(long cPtr, VgIEnginePostDrawCallbackConstRefPtr self) {
    return unref(target(cPtr));
  }

  public static long VgIEnginePostDrawCallbackConstRefPtr_set(long cPtr, VgIEnginePostDrawCallbackConstRefPtr self, long pData, VgIEnginePostDrawCallback pDataRef) {
    RefPtr refPtr = at(cPtr);
    ref(pData);
    unref(refPtr.target);
    refPtr.target = pData;
    return cPtr;
  }

  public static long new_VgIEnginePostDrawCallbackConstRefPtr__SWIG_0() {
    return newRefPtr(0);
  }

  public static long new_VgIEnginePostDrawCallbackConstRefPtr__SWIG_1(long pData, VgIEnginePostDrawCallback pDataRef) {
    return newRefPtr(pData);
  }

  public static long new_VgIEnginePostDrawCallbackConstRefPtr__SWIG_2(long pOther, VgIEnginePostDrawCallbackConstRefPtr pOtherRef) {
    return newRefPtr(target(pOther));
  }

  public static void delete_VgIEnginePostDrawCallbackConstRefPtr(long cPtr) {
    delete(cPtr);
  }

  public static int VgIEvent_getType(long cPtr, VgIEvent self) {
    // No engine runs here to raise events, so there is no type to report but 0.
    return 0;
  }

  public static void delete_VgIEvent(long cPtr) {
    delete(cPtr);
  }

  public static long new_VgIEngineContext() {
    return put(new Object());
  }

  public static void delete_VgIEngineContext(long cPtr) {
    delete(cPtr);
  }

  public static void delete_VgLayoutDescriptor(long cPtr) {
    delete(cPtr);
  }

  public static void VgPlaceColorDescriptorMap_clear(long cPtr, VgPlaceColorDescriptorMap self) {
    map(cPtr).clear();
  }

  public static void VgPlaceColorDescriptorMap_del(long cPtr, VgPlaceColorDescriptorMap self, String key) {
    if (map(cPtr).remove(key) == null) {
      throw new NoSuchElementException("key not found");
    }
  }

  public static boolean VgPlaceColorDescriptorMap_empty(long cPtr, VgPlaceColorDescriptorMap self) {
    return map(cPtr).isEmpty();
  }

  public static long VgPlaceColorDescriptorMap_get(long cPtr, VgPlaceColorDescriptorMap self, String key) {
    Long value = map(cPtr).get(key);
    if (value == null) {
      throw new NoSuchElementException("key not found");
    }
    return value;
  }

  public static boolean VgPlaceColorDescriptorMap_has_key(long cPtr, VgPlaceColorDescriptorMap self, String key) {
    return map(cPtr).containsKey(key);
  }

  public static void VgPlaceColorDescriptorMap_set(long cPtr, VgPlaceColorDescriptorMap self, String key, long x, VgPlaceColorDescriptor xRef) {
    map(cPtr).put(key, x);
  }

  public static long VgPlaceColorDescriptorMap_size(long cPtr, VgPlaceColorDescriptorMap self) {
    return map(cPtr).size();
  }

  public static long new_VgPlaceColorDescriptorMap__SWIG_0() {
    return put(new HashMap<String, Long>());
  }

  public static long new_VgPlaceColorDescriptorMap__SWIG_1(long other, VgPlaceColorDescriptorMap otherRef) {
    return put(new HashMap<>(map(other)));
  }

  public static void delete_VgPlaceColorDescriptorMap(long cPtr) {
    delete(cPtr);
  }

  private static Map<String, Long> map(long ptr) {
    return at(ptr);
  }
}
