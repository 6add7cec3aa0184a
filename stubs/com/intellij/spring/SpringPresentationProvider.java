// IDE stand-in.
package com.intellij.spring;

import com.intellij.spring.model.SpringBeanPointer;

public final class SpringPresentationProvider {
  public static String getSpringBeanName(SpringBeanPointer<?> pointer) { return pointer.getName(); }
}
