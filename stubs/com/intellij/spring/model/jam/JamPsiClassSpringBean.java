// IDE stand-in.
package com.intellij.spring.model.jam;

import com.intellij.psi.PsiClass;

public class JamPsiClassSpringBean extends JamPsiMemberSpringBean<PsiClass> {
  public JamPsiClassSpringBean(PsiClass psiClass) { super(psiClass); }
}
