// IDE stand-in: the diagram view, only its selection.
package com.intellij.diagram;

import java.util.*;

public class DiagramBuilder {
  public final Set<Object> selection = new HashSet<>();
}
