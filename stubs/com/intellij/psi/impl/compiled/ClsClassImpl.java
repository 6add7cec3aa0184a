// IDE stand-in.
package com.intellij.psi.impl.compiled;

import com.intellij.psi.*;

public class ClsClassImpl extends PsiClass implements PsiCompiledElement {
  public ClsClassImpl(String name, PsiFile file) { super(name, file, false); }
}
