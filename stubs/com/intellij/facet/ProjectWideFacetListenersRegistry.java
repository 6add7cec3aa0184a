// IDE stand-in.
package com.intellij.facet;

import com.intellij.openapi.project.Project;
import java.util.*;

public class ProjectWideFacetListenersRegistry {
  public final List<ProjectWideFacetAdapter> listeners = new ArrayList<>();

  public static ProjectWideFacetListenersRegistry getInstance(Project project) { return project.facetRegistry; }

  /**
   * typeId and parent are ignored here, so disposing parent unregisters nothing, unlike the IDE.
   */
  public void registerListener(Object typeId, ProjectWideFacetAdapter listener, Object parent) { listeners.add(listener); }

  public void unregisterListener(Object typeId, ProjectWideFacetAdapter listener) { listeners.remove(listener); }
}
