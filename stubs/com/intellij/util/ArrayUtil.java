// IDE stand-in.
package com.intellij.util;

import java.util.Arrays;

public final class ArrayUtil {
  public static <T> T[] append(T[] array, T element) {
    T[] result = Arrays.copyOf(array, array.length + 1);
    result[array.length] = element;
    return result;
  }
}
