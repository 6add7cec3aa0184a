/*
 * Runs the example's two-context project through the provider and one data model per test,
 * rendering the model as text with the example's show and describe helpers. SHOWN is the default
 * listing, with no categories enabled, so the jar beans metrics and clock are missing. Categories,
 * the builder's selection, pointer validity and the project's dumb flag are changed in place on
 * shared fields, so each assertion builds on the ones before it in the same test. Edges are drawn
 * through draw, which fixes the answer a dialog would give before calling createEdge.
 */
package com.intellij.spring.diagrams.beans;

import com.intellij.diagram.DiagramNode;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.project.*;
import com.intellij.openapi.roots.ModuleRootListener;
import com.intellij.psi.PsiClass;
import com.intellij.spring.diagrams.example.SpringDiagramExample;
import com.intellij.spring.diagrams.perspectives.beans.*;
import com.intellij.spring.model.SpringBeanPointer;
import com.intellij.spring.model.jam.JamSpringBeanPointer;

import java.util.List;
import java.util.Set;

import org.junit.Test;

import static com.intellij.spring.diagrams.beans.SpringDiagramCategoryManager.*;
import static com.intellij.spring.diagrams.example.SpringDiagramExample.*;
import static org.junit.Assert.*;

public class SpringDiagramTest {
  private static final String SHOWN = "Nodes: orderRepository, orderService, dataSource\nEdges: orderRepository -> dataSource (InjectionEdge property)";
  private final SpringDiagramExample ex = new SpringDiagramExample();
  private final Project project = new Project();
  private final SpringDiagramProvider provider = new SpringDiagramProvider();
  private final SpringDiagramDataModel model = provider.createDataModel(project, new SpringModelWrapper(ex.application));
  private final Set<String> categories = model.getNodeContentManager().enabled;

  @Test
  public void refreshShowsTheBeansAndFollowsCategoriesSelectionIndexingAndValidity() {
    assertEquals(SHOWN, show(model));
    // A null element gives a model with no nodes and no edges.
    assertEquals("Nodes: \nEdges: ", show(provider.createDataModel(project, null)));
    categories.add(LIBRARIES);
    // Libraries adds the two jar beans after dataSource, in the infrastructure context's order,
    // plus the orderService -> systemClock autowire set up in the example's constructor.
    assertEquals(SHOWN.replace("dataSource\n", "dataSource, metrics, systemClock\n") + ", orderService -> systemClock (ByTypeAutowire)", show(model));
    categories.add(LOCAL);
    // With Local also on, only the application context's own beans remain, and the injection edge
    // goes because dataSource is no longer a node.
    assertEquals("Nodes: orderRepository, orderService\nEdges: ", show(model));
    categories.clear();
    // A fresh wrapper selects dataSource because wrappers compare by their wrapped pointer; the
    // selection keeps dataSource and its neighbour orderRepository and drops orderService.
    model.getBuilder().selection.add(new SpringBeanPointerWrapper(ex.dataSource));
    assertEquals(SHOWN.replace("orderService, ", ""), show(model));
    model.getBuilder().selection.clear();
    ex.orderService.valid = false;
    // With orderService invalid, the expected text is SHOWN with that name cut out.
    assertEquals(SHOWN.replace("orderService", ""), show(model));
    project.dumb = true;
    categories.add(LOCAL);
    // While the project is dumb, enabling Local leaves the listing as it was.
    assertEquals(SHOWN.replace("orderService", ""), show(model));
  }

  @Test
  public void everyChangeCountsUntilDisposed() {
    // Five change sources follow: a DOM event, an added facet, two message bus topics and a PSI
    // modification, and each must raise the count by one.
    long count = model.getModificationCount();
    project.domManager.listeners.forEach(listener -> listener.eventOccured(null));
    project.facetRegistry.listeners.forEach(listener -> listener.facetAdded(null));
    project.getMessageBus().publish(ModuleRootListener.TOPIC);
    project.getMessageBus().publish(ModuleListener.TOPIC);
    project.psiManager.modificationCount++;
    assertEquals(count + 5, model.getModificationTracker().getModificationCount());
    // After dispose, a facet removal must no longer count.
    model.dispose();
    project.facetRegistry.listeners.forEach(listener -> listener.facetRemoved(null));
    assertEquals(count + 5, model.getModificationCount());
  }

  @Test
  public void dependencyStartsOnlyAtBeansWhoseCodeCanChange() {
    // Accepted sources are orderService and orderRepository, whose code is in the project; clock
    // and metrics live in jars, and Store is an interface with no file, so all three are refused.
    assertEquals(List.of(true, true, false, false, false),
                 List.of(startsAt(ex.orderService), startsAt(ex.orderRepository), startsAt(ex.clock), startsAt(ex.metrics),
                         startsAt(new JamSpringBeanPointer(new PsiClass("Store", null, true)))));
    // A context node never starts an edge.
    assertFalse(provider.getEdgeCreationPolicy().acceptSource(new DiagramNode<>(new SpringModelWrapper(ex.application))));
  }

  @Test
  public void dependencyFromJavaClassBeanIsAutowired() {
    // Refreshes first, because node searches only nodes the model already holds.
    show(model);
    // The source is an annotated bean, so the drawn edge is a ByTypeAutowire, and the next refresh
    // still lists it because the updater builds such edges from autowired fields.
    assertEquals("orderService -> orderRepository (ByTypeAutowire)", draw(0, ex.orderService, ex.orderRepository));
    assertEquals(SHOWN + ", orderService -> orderRepository (ByTypeAutowire)", show(model));
  }

  @Test
  public void dependencyFromXmlBeanIsTheChosenOne() {
    ApplicationManager.unitTestMode = true;
    categories.add(LIBRARIES);
    show(model);
    // The answer -1 cancels, so nothing is drawn.
    assertEquals("no edge", draw(-1, ex.orderRepository, ex.orderService));
    assertEquals("orderRepository -> orderService (InjectionEdge property)", draw(0, ex.orderRepository, ex.orderService));
    // Once the property injection exists, drawing again between the same two beans gives no edge.
    assertEquals("no edge", draw(2, ex.orderRepository, ex.orderService));
    assertEquals("orderRepository -> metrics (InjectionEdge constructor-arg)", draw(1, ex.orderRepository, ex.metrics));
    assertEquals("orderRepository -> systemClock (ByTypeAutowire)", draw(2, ex.orderRepository, ex.clock));
    // metrics, a jar bean with a compiled class, gets no edge as a source.
    assertEquals("no edge", draw(0, ex.metrics, ex.dataSource));
    // A target that is a context rather than a bean gives null.
    assertNull(model.createEdge(node(model, ex.orderRepository), new DiagramNode<>(new SpringModelWrapper(ex.application))));
  }

  private boolean startsAt(SpringBeanPointer<?> bean) {
    return provider.getEdgeCreationPolicy().acceptSource(new DiagramNode<>(new SpringBeanPointerWrapper(bean)));
  }

  private String draw(int choice, SpringBeanPointer<?> source, SpringBeanPointer<?> target) {
    // The index acts as the dialog answer; the asserts above show -1 cancels, 0 gives property, 1
    // gives constructor-arg and 2 gives an autowire.
    SpringDiagramEdgeCreationUtil.setTestModeXmlBeanInjectionOptionIndex(choice);
    return describe(model, model.createEdge(node(model, source), node(model, target)));
  }
}
