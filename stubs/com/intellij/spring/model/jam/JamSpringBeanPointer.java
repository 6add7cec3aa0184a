// IDE stand-in.
package com.intellij.spring.model.jam;

import com.intellij.psi.PsiClass;
import com.intellij.spring.model.SpringBeanPointer;
import java.beans.Introspector;

public class JamSpringBeanPointer extends SpringBeanPointer<JamPsiMemberSpringBean<?>> {
  public JamSpringBeanPointer(PsiClass psiClass) {
    super(new JamPsiClassSpringBean(psiClass), Introspector.decapitalize(psiClass.name), psiClass.getContainingFile(), psiClass);
  }
}
