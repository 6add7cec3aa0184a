/*
 * An edge for an XML injection of the target into the source bean. It keeps the SpringInjection so
 * the injection's tag, such as property or constructor-arg, can be shown with the edge.
 */
package com.intellij.spring.diagrams.beans.edges;

import com.intellij.diagram.*;
import com.intellij.spring.diagrams.perspectives.beans.SpringElementWrapper;
import com.intellij.spring.model.xml.beans.SpringInjection;

public class InjectionEdge extends DiagramEdge<SpringElementWrapper<?>> {
  private final SpringInjection myInjection;

  public InjectionEdge(DiagramNode<SpringElementWrapper<?>> source, DiagramNode<SpringElementWrapper<?>> target, SpringInjection injection) {
    super(source, target);
    myInjection = injection;
  }

  public SpringInjection getInjection() {
    return myInjection;
  }
}
