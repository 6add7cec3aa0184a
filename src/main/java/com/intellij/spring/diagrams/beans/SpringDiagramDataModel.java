/*
 * Builds the bean diagram's nodes and edges for one Spring element wrapper, and keeps a
 * modification count that tells the diagram when to rebuild. The constructor bumps that count on
 * DOM events, on Spring facet add, change or remove, and on module and module-root messages.
 * getModificationCount adds the project-wide PSI count on top of it. refreshDataModelAsync clears
 * the graph, then computes a new one in a non-blocking read action off the UI thread. Back on the
 * UI thread it copies the updater's nodes and edges in and calls finishDataModelRefresh, which
 * subclasses may extend.
 */
package com.intellij.spring.diagrams.beans;

import com.intellij.diagram.DiagramNode;
import com.intellij.diagram.DiagramProvider;
import com.intellij.diagram.extras.custom.CommonDiagramExtras;
import com.intellij.diagram.util.DiagramAlgorithmsService;
import com.intellij.facet.ProjectWideFacetAdapter;
import com.intellij.facet.ProjectWideFacetListenersRegistry;
import com.intellij.openapi.application.ModalityState;
import com.intellij.openapi.application.ReadAction;
import com.intellij.openapi.progress.ProgressIndicator;
import com.intellij.openapi.project.DumbService;
import com.intellij.openapi.project.ModuleListener;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.roots.ModuleRootListener;
import com.intellij.openapi.util.ModificationTracker;
import com.intellij.psi.PsiManager;
import com.intellij.spring.CommonSpringModel;
import com.intellij.spring.SpringPresentationProvider;
import com.intellij.spring.diagrams.perspectives.beans.SpringBeanPointerWrapper;
import com.intellij.spring.diagrams.perspectives.beans.SpringElementWrapper;
import com.intellij.spring.facet.SpringFacet;
import com.intellij.spring.model.SpringBeanPointer;
import com.intellij.util.concurrency.AppExecutorUtil;
import com.intellij.util.messages.MessageBusConnection;
import com.intellij.util.xml.DomEventListener;
import com.intellij.util.xml.DomManager;
import com.intellij.util.xml.events.DomEvent;

import java.util.Objects;
import java.util.concurrent.CompletableFuture;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.concurrency.Promises;

public class SpringDiagramDataModel extends SpringDiagramBeansProcessingModel {
  private final SpringElementWrapper<?> myElement;
  private final ProjectWideFacetAdapter<SpringFacet> myProjectWideFacetAdapter;

  public SpringDiagramDataModel(Project project,
                                DiagramProvider<SpringElementWrapper<?>> provider,
                                @Nullable final SpringElementWrapper<?> element) {
    super(project, provider);
    myElement = element;

    final DomEventListener domEventListener = new DomEventListener() {
      @Override
      public void eventOccured(@NotNull final DomEvent event) {
        incModificationCount();
      }
    };
    // Passing this as the parent disposable ties the listener's lifetime to the model's.
    DomManager.getDomManager(project).addDomEventListener(domEventListener, this);
    myProjectWideFacetAdapter = new ProjectWideFacetAdapter<SpringFacet>() {
      @Override
      public void facetConfigurationChanged(final @NotNull SpringFacet facet) {
        incModificationCount();
      }

      @Override
      public void facetRemoved(final @NotNull SpringFacet facet) {
        incModificationCount();
      }

      @Override
      public void facetAdded(final @NotNull SpringFacet facet) {
        incModificationCount();
      }
    };
    // The same adapter is also unregistered explicitly in dispose.
    ProjectWideFacetListenersRegistry.getInstance(getProject()).registerListener(SpringFacet.FACET_TYPE_ID, myProjectWideFacetAdapter, this);

    MessageBusConnection connection = getProject().getMessageBus().connect(this);
    // With a default handler, every method of each subscribed topic just bumps the count, whatever
    // its arguments, so the subscribe calls below need no handler of their own.
    connection.setDefaultHandler(this::incModificationCount);
    connection.subscribe(ModuleRootListener.TOPIC);
    connection.subscribe(ModuleListener.TOPIC);
  }

  @Override
  public @NotNull CompletableFuture<Void> refreshDataModelAsync(@NotNull ProgressIndicator progressIndicator) {
    // While indexes are being built the current graph is kept, and the future completes at once.
    if (DumbService.isDumb(getProject())) return CompletableFuture.completedFuture(null);

    // The graph is cleared before the background computation starts, so it stays empty until the
    // UI-thread step adds the new nodes and edges.
    clearAll();

    // The setting is read here, before the task is submitted, so the background computation uses
    // the category state from the moment the refresh began.
    boolean includeLibraries = getNodeContentManager().isCategoryEnabled(SpringDiagramCategoryManager.LIBRARIES);
    return Promises.asCompletableFuture(ReadAction.nonBlocking(() -> {
        CommonSpringModel model = getActualModel();
        // A null model yields a null updater, and the UI-thread step then leaves the cleared graph
        // empty.
        if (model == null) return null;
        SpringDiagramDataModelUpdater updater = new SpringDiagramDataModelUpdater(model, getProvider(), includeLibraries);
        updater.performUpdate();
        return updater;
      }).expireWith(this)
      .inSmartMode(getProject())
      .wrapProgress(progressIndicator)
      .coalesceBy(this)
      .finishOnUiThread(ModalityState.any(), (updater) -> {
        if (updater == null)
          return;
        // The graph is filled only here, on the UI thread, after the read action has finished.
        getNodes().addAll(updater.getNodes());
        getEdges().addAll(updater.getEdges());
        finishDataModelRefresh(updater);
      })
      .submit(AppExecutorUtil.getAppExecutorService())
      .then(result -> null));
  }

  protected void finishDataModelRefresh(@Nullable SpringDiagramDataModelUpdater updater) {
    if (isSelectionMode()) {
      // in selection mode, drop the nodes not related to the selection once the model is built
      DiagramAlgorithmsService.getInstance().removeNonSelectedDependencies(this);
    }
  }

  @Override
  protected CommonSpringModel getActualModel() {
    // When the LOCAL category is enabled, the application model is asked for local beans only.
    return getApplicationModel(Objects.requireNonNull(getNodeContentManager()).isCategoryEnabled(SpringDiagramCategoryManager.LOCAL));
  }

  @Nullable
  public CommonSpringModel getApplicationModel(boolean localOnly) {
    // When no element was given, no model exists, so the refresh produces an empty diagram.
    return myElement != null ? myElement.getProcessingSpringModel(localOnly) : null;
  }

  protected boolean isSelectionMode() {
    return CommonDiagramExtras.isSelectionMode(getBuilder());
  }

  @Override
  public @NotNull ModificationTracker getModificationTracker() {
    // The model is its own tracker, so callers see the combined count from getModificationCount.
    return this;
  }

  @Override
  public void dispose() {
    ProjectWideFacetListenersRegistry.getInstance(getProject()).unregisterListener(SpringFacet.FACET_TYPE_ID, myProjectWideFacetAdapter);
  }

  @Override
  public long getModificationCount() {
    // Adding the PSI count means any PSI change in the project counts as a modification, even one
    // outside Spring configuration.
    return super.getModificationCount() + PsiManager.getInstance(getProject()).getModificationTracker().getModificationCount();
  }

  @NotNull
  @Override
  public String getNodeName(@NotNull DiagramNode<SpringElementWrapper<?>> node) {
    final SpringElementWrapper<?> identifyingElement = node.getIdentifyingElement();
    if (identifyingElement instanceof SpringBeanPointerWrapper) {
      final SpringBeanPointer beanPointer = ((SpringBeanPointerWrapper)identifyingElement).getWrapped();
      // An invalid pointer is shown with an empty name, so its bean is never queried.
      return beanPointer.isValid() ? SpringPresentationProvider.getSpringBeanName(beanPointer) : "";
    }
    return identifyingElement.getName();
  }
}
