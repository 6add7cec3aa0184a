// IDE stand-in.
package com.intellij.spring.model.xml;

import com.intellij.psi.*;

public class DomSpringBean {
  public final String name;
  private final PsiFile myFile;
  private final PsiClass myBeanType;

  public DomSpringBean(String name, PsiFile file, PsiClass beanType) {
    this.name = name;
    myFile = file;
    myBeanType = beanType;
  }

  public PsiFile getContainingFile() { return myFile; }

  public PsiClass getBeanType() { return myBeanType; }
}
