/*
 * Wraps a bean pointer as a diagram element named the way SpringPresentationProvider names the
 * bean. Equality comes from the wrapped pointer, so two wrappers of one pointer stand for the same
 * node element.
 */
package com.intellij.spring.diagrams.perspectives.beans;

import com.intellij.spring.SpringPresentationProvider;
import com.intellij.spring.model.SpringBeanPointer;

public class SpringBeanPointerWrapper extends SpringElementWrapper<SpringBeanPointer<?>> {
  public SpringBeanPointerWrapper(SpringBeanPointer<?> pointer) {
    super(pointer);
  }

  @Override
  public String getName() {
    return SpringPresentationProvider.getSpringBeanName(getWrapped());
  }
}
