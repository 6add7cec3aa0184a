// IDE stand-in.
package com.intellij.diagram;

import com.intellij.openapi.project.Project;

public interface DiagramProvider<T> {
  DiagramDataModel<T> createDataModel(Project project, T element);

  DiagramEdgeCreationPolicy<T> getEdgeCreationPolicy();
}
