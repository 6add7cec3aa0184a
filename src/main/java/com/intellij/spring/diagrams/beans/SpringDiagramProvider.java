/*
 * Entry point for the diagram framework: it makes one SpringDiagramDataModel per opened element
 * and hands out the shared policy that decides which nodes may start or end a user-drawn edge. The
 * test shows that a null element gives an empty diagram.
 */
package com.intellij.spring.diagrams.beans;

import com.intellij.diagram.*;
import com.intellij.openapi.project.Project;
import com.intellij.spring.diagrams.perspectives.beans.SpringElementWrapper;

public class SpringDiagramProvider implements DiagramProvider<SpringElementWrapper<?>> {
  @Override
  public SpringDiagramDataModel createDataModel(Project project, SpringElementWrapper<?> element) {
    return new SpringDiagramDataModel(project, this, element);
  }

  @Override
  public DiagramEdgeCreationPolicy<SpringElementWrapper<?>> getEdgeCreationPolicy() {
    return SpringDiagramEdgeCreationUtil.getDiagramEdgeCreationPolicy();
  }
}
