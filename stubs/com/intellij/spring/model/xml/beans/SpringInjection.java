// IDE stand-in.
package com.intellij.spring.model.xml.beans;

import com.intellij.spring.model.SpringBeanPointer;

public class SpringInjection {
  public final String tag;
  public final SpringBeanPointer<?> ref;

  public SpringInjection(String tag, SpringBeanPointer<?> ref) {
    this.tag = tag;
    this.ref = ref;
  }
}
