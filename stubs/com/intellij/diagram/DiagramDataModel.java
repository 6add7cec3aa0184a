// IDE stand-in.
package com.intellij.diagram;

import com.intellij.openapi.progress.ProgressIndicator;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.ModificationTracker;
import java.util.*;
import java.util.concurrent.CompletableFuture;

public abstract class DiagramDataModel<T> {
  private final Project myProject;
  private final DiagramProvider<T> myProvider;
  private final DiagramBuilder myBuilder = new DiagramBuilder();
  private final NodeContentManager myNodeContentManager = new NodeContentManager();

  protected DiagramDataModel(Project project, DiagramProvider<T> provider) {
    myProject = project;
    myProvider = provider;
  }

  public Project getProject() { return myProject; }
  public DiagramProvider<T> getProvider() { return myProvider; }
  public DiagramBuilder getBuilder() { return myBuilder; }
  public NodeContentManager getNodeContentManager() { return myNodeContentManager; }

  public abstract Collection<? extends DiagramNode<T>> getNodes();
  public abstract Collection<? extends DiagramEdge<T>> getEdges();
  public abstract String getNodeName(DiagramNode<T> node);
  public abstract DiagramEdge<T> createEdge(DiagramNode<T> from, DiagramNode<T> to);
  public abstract CompletableFuture<Void> refreshDataModelAsync(ProgressIndicator indicator);
  public abstract ModificationTracker getModificationTracker();
  public abstract void dispose();

  public static class NodeContentManager {
    public final Set<String> enabled = new HashSet<>();

    public boolean isCategoryEnabled(String category) { return enabled.contains(category); }
  }
}
