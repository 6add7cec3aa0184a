// IDE stand-in.
package com.intellij.spring;

import com.intellij.spring.model.SpringBeanPointer;
import java.util.*;

public class CommonSpringModel {
  public final String name;
  public final Collection<SpringBeanPointer<?>> beans;
  public final List<CommonSpringModel> dependencies;

  public CommonSpringModel(String name, Collection<SpringBeanPointer<?>> beans, CommonSpringModel... dependencies) {
    this.name = name;
    this.beans = beans;
    this.dependencies = List.of(dependencies);
  }
}
