// IDE stand-in.
package com.intellij.openapi.project;

import com.intellij.facet.ProjectWideFacetListenersRegistry;
import com.intellij.psi.PsiManager;
import com.intellij.util.messages.MessageBus;
import com.intellij.util.xml.DomManager;

public class Project {
  public boolean dumb;
  public final PsiManager psiManager = new PsiManager();
  public final DomManager domManager = new DomManager();
  public final ProjectWideFacetListenersRegistry facetRegistry = new ProjectWideFacetListenersRegistry();
  private final MessageBus myMessageBus = new MessageBus();

  public MessageBus getMessageBus() { return myMessageBus; }
}
