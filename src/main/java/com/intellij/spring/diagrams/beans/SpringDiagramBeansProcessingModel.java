/*
 * Base diagram model that keeps nodes and edges in insertion-ordered sets and counts modifications
 * by hand. It hands both sets out live, so subclasses and pruning code fill or trim them in place.
 * Subclasses supply the Spring model that new edges are resolved against. createEdge passes the
 * current edges, the builder and that model to SpringDiagramEdgeCreationUtil and keeps any edge it
 * returns.
 */
package com.intellij.spring.diagrams.beans;

import com.intellij.diagram.*;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.ModificationTracker;
import com.intellij.spring.CommonSpringModel;
import com.intellij.spring.diagrams.perspectives.beans.SpringElementWrapper;

import java.util.*;

public abstract class SpringDiagramBeansProcessingModel extends DiagramDataModel<SpringElementWrapper<?>> implements ModificationTracker {
  /**
   * Returned live by getNodes, so callers add or remove nodes directly; LinkedHashSet keeps
   * display order and drops repeated entries.
   */
  private final Collection<DiagramNode<SpringElementWrapper<?>>> myNodes = new LinkedHashSet<>();
  private final Collection<DiagramEdge<SpringElementWrapper<?>>> myEdges = new LinkedHashSet<>();
  private long myModificationCount;

  protected SpringDiagramBeansProcessingModel(Project project, DiagramProvider<SpringElementWrapper<?>> provider) {
    super(project, provider);
  }

  @Override
  public Collection<DiagramNode<SpringElementWrapper<?>>> getNodes() {
    return myNodes;
  }

  @Override
  public Collection<DiagramEdge<SpringElementWrapper<?>>> getEdges() {
    return myEdges;
  }

  public void clearAll() {
    myNodes.clear();
    myEdges.clear();
  }

  public void incModificationCount() {
    myModificationCount++;
  }

  @Override
  public long getModificationCount() {
    return myModificationCount;
  }

  protected abstract CommonSpringModel getActualModel();

  @Override
  public DiagramEdge<SpringElementWrapper<?>> createEdge(DiagramNode<SpringElementWrapper<?>> from, DiagramNode<SpringElementWrapper<?>> to) {
    DiagramEdge<SpringElementWrapper<?>> edge = SpringDiagramEdgeCreationUtil.createEdge(from, to, myEdges, getBuilder(), getActualModel());
    // A null result, as when the user cancels, adds nothing; a new edge is listed at once, before
    // any refresh.
    if (edge != null) myEdges.add(edge);
    return edge;
  }
}
