// IDE stand-in.
package com.intellij.diagram.extras.custom;

import com.intellij.diagram.DiagramBuilder;

public final class CommonDiagramExtras {
  public static boolean isSelectionMode(DiagramBuilder builder) { return !builder.selection.isEmpty(); }
}
