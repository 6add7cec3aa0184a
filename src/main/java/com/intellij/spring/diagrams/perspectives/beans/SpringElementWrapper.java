/*
 * Base for diagram elements: it holds one object, leaves naming to subclasses, and offers no
 * Spring model unless a subclass overrides getProcessingSpringModel.
 */
package com.intellij.spring.diagrams.perspectives.beans;

import com.intellij.spring.CommonSpringModel;

/** An element of a Spring diagram; wrappers of one object are equal. */
public abstract class SpringElementWrapper<T> {
  private final T myWrapped;

  protected SpringElementWrapper(T wrapped) {
    myWrapped = wrapped;
  }

  public T getWrapped() {
    return myWrapped;
  }

  public abstract String getName();

  public CommonSpringModel getProcessingSpringModel(boolean localOnly) {
    return null;
  }

  @Override
  public boolean equals(Object o) {
    // Any wrapper of an equal object matches, so a freshly made wrapper finds an existing node in
    // a hash set; a null wrapped object throws here and in hashCode.
    return o instanceof SpringElementWrapper && ((SpringElementWrapper<?>)o).myWrapped.equals(myWrapped);
  }

  @Override
  public int hashCode() {
    return myWrapped.hashCode();
  }
}
