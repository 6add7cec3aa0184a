// IDE stand-in.
package com.intellij.psi;

import java.util.*;

public class PsiClass {
  public final String name;
  private final PsiFile myFile;
  private final boolean myInterface;
  /**
   * Not part of IntelliJ's PsiClass; lists the class's autowired field types.
   */
  public final List<PsiClass> autowiredFields = new ArrayList<>();

  public PsiClass(String name, PsiFile file, boolean isInterface) {
    this.name = name;
    myFile = file;
    myInterface = isInterface;
  }

  public PsiFile getContainingFile() { return myFile; }

  public boolean isInterface() { return myInterface; }
}
