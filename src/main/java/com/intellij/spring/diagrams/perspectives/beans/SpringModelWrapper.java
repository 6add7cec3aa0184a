/*
 * Wraps a Spring context as a diagram element named after the context and builds the model whose
 * beans the diagram shows.
 */
package com.intellij.spring.diagrams.perspectives.beans;

import com.intellij.spring.CommonSpringModel;
import com.intellij.spring.model.SpringBeanPointer;

import java.util.*;

/** A Spring context; its model has its own beans, and unless localOnly those it builds on. */
public class SpringModelWrapper extends SpringElementWrapper<CommonSpringModel> {
  public SpringModelWrapper(CommonSpringModel context) {
    super(context);
  }

  @Override
  public String getName() {
    return getWrapped().name;
  }

  @Override
  public CommonSpringModel getProcessingSpringModel(boolean localOnly) {
    // The local model is the context itself, whose beans list holds only its own beans.
    if (localOnly) return getWrapped();
    // LinkedHashSet puts the context's own beans first and drops a bean reached twice. Example:
    // application yields orderRepository and orderService, then dataSource, metrics and clock from
    // infrastructure.
    Collection<SpringBeanPointer<?>> beans = new LinkedHashSet<>(getWrapped().beans);
    for (CommonSpringModel context : getWrapped().dependencies) {
      beans.addAll(new SpringModelWrapper(context).getProcessingSpringModel(false).beans);
    }
    // The merged model has no dependencies of its own, so it is never expanded again.
    return new CommonSpringModel(getName(), beans);
  }
}
