/*
 * An edge from a bean whose class has an autowired field of the target bean's class; it carries
 * nothing beyond its two nodes.
 */
package com.intellij.spring.diagrams.beans.edges;

import com.intellij.diagram.*;
import com.intellij.spring.diagrams.perspectives.beans.SpringElementWrapper;

public class ByTypeAutowire extends DiagramEdge<SpringElementWrapper<?>> {
  public ByTypeAutowire(DiagramNode<SpringElementWrapper<?>> source, DiagramNode<SpringElementWrapper<?>> target) {
    super(source, target);
  }
}
