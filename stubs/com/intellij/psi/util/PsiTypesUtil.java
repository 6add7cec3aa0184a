// IDE stand-in; a type here is the class it names, or null.
package com.intellij.psi.util;

import com.intellij.psi.PsiClass;

public final class PsiTypesUtil {
  public static PsiClass getPsiClass(PsiClass type) { return type; }
}
