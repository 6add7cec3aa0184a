// IDE stand-in: prunes a diagram to the selection and its neighbours.
package com.intellij.diagram.util;

import com.intellij.diagram.*;
import java.util.*;

public final class DiagramAlgorithmsService {
  public static DiagramAlgorithmsService getInstance() { return new DiagramAlgorithmsService(); }

  public void removeNonSelectedDependencies(DiagramDataModel<?> model) {
    Set<Object> selected = model.getBuilder().selection, kept = new HashSet<>(selected);
    for (DiagramEdge<?> edge : model.getEdges()) {
      Object source = edge.getSource().getIdentifyingElement(), target = edge.getTarget().getIdentifyingElement();
      if (selected.contains(source)) kept.add(target);
      if (selected.contains(target)) kept.add(source);
    }
    model.getNodes().removeIf(node -> !kept.contains(node.getIdentifyingElement()));
    model.getEdges().removeIf(edge -> !kept.contains(edge.getSource().getIdentifyingElement()) ||
                                      !kept.contains(edge.getTarget().getIdentifyingElement()));
  }
}
