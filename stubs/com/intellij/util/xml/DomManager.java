// IDE stand-in.
package com.intellij.util.xml;

import com.intellij.openapi.project.Project;
import java.util.*;

public class DomManager {
  public final List<DomEventListener> listeners = new ArrayList<>();

  public static DomManager getDomManager(Project project) { return project.domManager; }

  /**
   * The parent is ignored here; the IDE removes the listener when the parent is disposed.
   */
  public void addDomEventListener(DomEventListener listener, Object parent) { listeners.add(listener); }
}
