// IDE stand-in.
package com.intellij.openapi.project;

public final class DumbService {
  /**
   * Only reads the public flag set on the project, where the IDE reports whether indexing is under
   * way.
   */
  public static boolean isDumb(Project project) { return project.dumb; }
}
