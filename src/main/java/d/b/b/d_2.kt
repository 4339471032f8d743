package d.b.b

/**
 * Static utility methods pertaining to `Collection` instances.
 *
 */
object d_2 {

  /**
   * A shared empty result, returned for every empty collection, so nothing is allocated for it.
   */
  @JvmField
  val a: Array<Any?> = arrayOfNulls(0)

  /**
   * Returns an array containing each element of `collection`.
   *
   * @param collection is any `Collection`; not `null`
   */
  @JvmStatic
  fun a(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    if (size == 0) {
      return a
    }

    val i = collection.iterator()
    // size reported elements but the iterator has none. The iterator decides, and size only sets
    // the first capacity.
    if (!i.hasNext()) {
      return a
    }

    var length = size
    var current = arrayOfNulls<Any>(length)
    var index = 0
    while (true) {
      current[index++] = i.next()
      // The array is full. If the iterator is also done it is returned as is; otherwise it grows.
      if (index >= current.size) {
        // Resize if the actual contents are bigger than the size of the collection.
        if (!i.hasNext()) {
          return current
        }
        length = growSize(index)
        current = current.copyOf(length)
      } else if (!i.hasNext()) {
        // The iterator gave fewer elements than size, so the array is trimmed to the count.
        return current.copyOf(index)
      }
    }
  }

  /**
   * Returns an array containing each element of `collection`.
   *
   * @return either `array` if large enough, or a new instance otherwise
   */
  @JvmStatic
  @Suppress("UNCHECKED_CAST")
  fun a(collection: Collection<*>, array: Array<Any?>?): Array<Any?> {
    if (array == null) {
      throw NullPointerException()
    }
    val size = collection.size
    if (size == 0) {
      // Nulling the first slot marks that zero elements were written.
      if(array.isNotEmpty()) array[0] = null
      return array
    }

    val i = collection.iterator()
    if (!i.hasNext()) {
      if(array.isNotEmpty()) array[0] = null
      return array
    }

    val dst: Array<Any?>
    // The caller's array is reused when it fits. Otherwise a new one keeps its runtime component
    // type.
    if (size <= array.size) {
      dst = array
    } else {
      val componentType = array::class.java.componentType
      dst = java.lang.reflect.Array.newInstance(componentType, size) as Array<Any?>
    }

    var length = size
    var current = dst
    var index = 0
    while (true) {
      current[index++] = i.next()
      if (index >= current.size) {
        // Resize if the actual contents are bigger than the size of the collection.
        if (!i.hasNext()) {
          return current
        }
        length = growSize(index)
        current = current.copyOf(length)
      } else if (!i.hasNext()) {
        if (current === array) { // array was large enough: null-terminate it
          current[index] = null
          return current
        }
        return current.copyOf(index)
      }
    }
  }

  // Grows by about half; near Int.MAX_VALUE the size is capped, and past it the array cannot grow.
  private fun growSize(index: Int): Int {
    // For example, index 10 gives (31) ushr 1 = 15. Near the top, index * 3 overflows, so newSize
    // <= index and the cap applies.
    var newSize = (index * 3 + 1) ushr 1
    if (newSize <= index) {
      if (index >= 2147483645) {
        throw OutOfMemoryError()
      }
      newSize = 2147483645
    }
    return newSize
  }

}
