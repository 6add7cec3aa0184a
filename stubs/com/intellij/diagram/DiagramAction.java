// IDE stand-in.
package com.intellij.diagram;

import com.intellij.psi.PsiFile;
import java.util.concurrent.Callable;

public final class DiagramAction {
  /**
   * Calls the command directly and ignores the other arguments; the IDE runs it as an undoable
   * command.
   */
  public static <T> T performCommand(DiagramBuilder builder, Callable<T> command, String name, String groupId, PsiFile... files) {
    try {
      return command.call();
    }
    catch (Exception e) {
      throw new RuntimeException(e);
    }
  }
}
