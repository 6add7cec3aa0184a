// IDE stand-in.
package com.intellij.psi;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.ModificationTracker;

public class PsiManager {
  public long modificationCount;

  public static PsiManager getInstance(Project project) { return project.psiManager; }

  public ModificationTracker getModificationTracker() { return () -> modificationCount; }
}
