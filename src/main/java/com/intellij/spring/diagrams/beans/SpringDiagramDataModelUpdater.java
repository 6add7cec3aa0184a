/*
 * performUpdate reads the model's beans once, building every node first and the edges second, so
 * each edge's target is looked up among finished nodes. Nodes and edges stay in insertion order
 * and are read back through getNodes and getEdges after the call.
 */
package com.intellij.spring.diagrams.beans;

import com.intellij.diagram.*;
import com.intellij.openapi.vfs.*;
import com.intellij.psi.PsiClass;
import com.intellij.spring.CommonSpringModel;
import com.intellij.spring.diagrams.beans.edges.*;
import com.intellij.spring.diagrams.perspectives.beans.*;
import com.intellij.spring.model.SpringBeanPointer;
import com.intellij.spring.model.xml.beans.*;

import java.util.*;

/** A node per bean, those in a jar only with includeLibraries, and an edge per dependency. */
public class SpringDiagramDataModelUpdater {
  private final CommonSpringModel myModel;
  private final boolean myIncludeLibraries;
  /**
   * Keyed by pointer so that an injection's reference finds its node; LinkedHashMap keeps the
   * model's bean order for display.
   */
  private final Map<SpringBeanPointer<?>, DiagramNode<SpringElementWrapper<?>>> myNodes = new LinkedHashMap<>();
  private final Collection<DiagramEdge<SpringElementWrapper<?>>> myEdges = new ArrayList<>();

  public SpringDiagramDataModelUpdater(CommonSpringModel model, DiagramProvider<SpringElementWrapper<?>> provider, boolean includeLibraries) {
    myModel = model;
    myIncludeLibraries = includeLibraries;
  }

  public void performUpdate() {
    for (SpringBeanPointer<?> pointer : myModel.beans) {
      VirtualFile file = pointer.getContainingFile().getVirtualFile();
      // A bean with no virtual file counts as local. Example: time.jar!/SystemClock.class is in a
      // jar, so clock gets a node only when includeLibraries is true.
      if (myIncludeLibraries || file == null || !(file.getFileSystem() instanceof JarFileSystem)) {
        myNodes.put(pointer, new DiagramNode<>(new SpringBeanPointerWrapper(pointer)));
      }
    }
    myNodes.forEach((pointer, source) -> {
      if (pointer.getSpringBean() instanceof SpringBean) {
        for (SpringInjection injection : ((SpringBean)pointer.getSpringBean()).injections) {
          // An injection whose target has no node, such as a library bean left out, draws no edge.
          if (myNodes.containsKey(injection.ref)) myEdges.add(new InjectionEdge(source, myNodes.get(injection.ref), injection));
        }
      }
      PsiClass beanClass = pointer.getBeanClass();
      // Every node, the source included, is a candidate target and matches when its bean class is
      // among the source's autowired field types. Example: OrderService lists SystemClock, so
      // orderService gets an edge to clock.
      if (beanClass != null) myNodes.forEach((targetPointer, target) -> {
        if (beanClass.autowiredFields.contains(targetPointer.getBeanClass())) myEdges.add(new ByTypeAutowire(source, target));
      });
    });
  }

  public Collection<DiagramNode<SpringElementWrapper<?>>> getNodes() {
    // A live view of the map's values, in bean order.
    return myNodes.values();
  }

  public Collection<DiagramEdge<SpringElementWrapper<?>>> getEdges() {
    return myEdges;
  }
}
