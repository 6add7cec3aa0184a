/*
 * Builds five bean pointers split over two contexts, the local one depending on an infrastructure
 * one, and wires one XML injection and one autowired field between them before any diagram exists.
 * main turns the local context into a diagram model, enables the Libraries category so jar beans
 * appear, prints it, then asks the provider's policy whether orderRepository may start an edge to
 * orderService and draws it. show must run before node, because node searches only the nodes that
 * the last refresh produced. The test reuses show, describe and node to render and query models as
 * text.
 */
package com.intellij.spring.diagrams.example;

import com.intellij.diagram.*;
import com.intellij.openapi.progress.ProgressIndicator;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.*;
import com.intellij.psi.impl.compiled.ClsClassImpl;
import com.intellij.spring.CommonSpringModel;
import com.intellij.spring.diagrams.beans.*;
import com.intellij.spring.diagrams.beans.edges.InjectionEdge;
import com.intellij.spring.diagrams.perspectives.beans.*;
import com.intellij.spring.model.SpringBeanPointer;
import com.intellij.spring.model.jam.JamSpringBeanPointer;
import com.intellij.spring.model.xml.DomSpringBeanPointer;
import com.intellij.spring.model.xml.beans.*;

import java.util.List;
import java.util.stream.Collectors;

/** Does the IDE's part: a small project, its beans diagram, and one dependency drawn in it. */
public class SpringDiagramExample {
  /**
   * orderRepository and dataSource share beans.xml, and dataSource has no class; metrics and clock
   * sit in jar entries, marked by "!/", so they count as library beans.
   */
  public final SpringBeanPointer<?> orderRepository = new DomSpringBeanPointer(new SpringBean("orderRepository", file("beans.xml"),
                                                                                             new PsiClass("OrderRepository", file("OrderRepository.java"), false))),
    dataSource = new DomSpringBeanPointer(new SpringBean("dataSource", orderRepository.getContainingFile(), null)),
    orderService = new JamSpringBeanPointer(new PsiClass("OrderService", file("OrderService.java"), false)),
    metrics = new DomSpringBeanPointer(new SpringBean("metrics", file("metrics.jar!/metrics.xml"), new ClsClassImpl("Metrics", file("metrics.jar!/Metrics.class")))),
    clock = new JamSpringBeanPointer(new ClsClassImpl("SystemClock", file("time.jar!/SystemClock.class")));
  /**
   * Only orderRepository and orderService belong to the local context; the other three come in
   * only when the diagram reads the context together with its dependencies.
   */
  public final CommonSpringModel application = new CommonSpringModel("application", List.of(orderRepository, orderService),
                                                                     new CommonSpringModel("infrastructure", List.of(dataSource, metrics, clock)));

  public SpringDiagramExample() {
    ((SpringBean)orderRepository.getSpringBean()).injections.add(new SpringInjection("property", dataSource));
    // Lists SystemClock among OrderService's autowired field types, which becomes an orderService
    // -> systemClock ByTypeAutowire edge once Libraries brings clock into the nodes.
    orderService.getBeanClass().autowiredFields.add(clock.getBeanClass());
  }

  public static void main(String[] args) {
    var example = new SpringDiagramExample();
    var provider = new SpringDiagramProvider();
    var model = provider.createDataModel(new Project(), new SpringModelWrapper(example.application));
    // Without this category the jar beans metrics and clock are left out of the nodes.
    model.getNodeContentManager().enabled.add(SpringDiagramCategoryManager.LIBRARIES);
    System.out.println(show(model));
    // These lookups work only because show above has just refreshed the model.
    DiagramNode<SpringElementWrapper<?>> from = node(model, example.orderRepository), to = node(model, example.orderService);
    var policy = provider.getEdgeCreationPolicy();
    // Even after the policy accepts both ends, createEdge may return null, which describe prints
    // as no edge.
    if (policy.acceptSource(from) && policy.acceptTarget(to)) {
      System.out.println("Drawn: " + describe(model, model.createEdge(from, to)));
    }
    System.out.println(show(model));
  }

  private static PsiFile file(String path) {
    return new PsiFile(new VirtualFile(path));
  }

  public static String show(SpringDiagramDataModel model) {
    // Blocks until the asynchronous refresh completes, so the node and edge lists read below are
    // current.
    model.refreshDataModelAsync(new ProgressIndicator()).join();
    return "Nodes: " + model.getNodes().stream().map(model::getNodeName).collect(Collectors.joining(", ")) +
           "\nEdges: " + model.getEdges().stream().map(edge -> describe(model, edge)).collect(Collectors.joining(", "));
  }

  public static String describe(SpringDiagramDataModel model, DiagramEdge<SpringElementWrapper<?>> edge) {
    // Example: an InjectionEdge whose tag is property prints as "orderRepository -> dataSource
    // (InjectionEdge property)"; any other edge shows only its class name.
    return edge == null ? "no edge" : model.getNodeName(edge.getSource()) + " -> " + model.getNodeName(edge.getTarget()) + " (" +
           edge.getClass().getSimpleName() + (edge instanceof InjectionEdge ? " " + ((InjectionEdge)edge).getInjection().tag : "") + ")";
  }

  public static DiagramNode<SpringElementWrapper<?>> node(SpringDiagramDataModel model, SpringBeanPointer<?> bean) {
    // Compares the wrapped pointer by identity, so only the very pointer object the model was
    // built from matches; orElseThrow raises NoSuchElementException when no node holds it.
    return model.getNodes().stream().filter(node -> node.getIdentifyingElement().getWrapped() == bean).findFirst().orElseThrow();
  }
}
