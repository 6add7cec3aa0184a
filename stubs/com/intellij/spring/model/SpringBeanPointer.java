// IDE stand-in.
package com.intellij.spring.model;

import com.intellij.psi.*;

public class SpringBeanPointer<T> {
  private final T myBean;
  private final String myName;
  private final PsiFile myFile;
  private final PsiClass myBeanClass;
  /**
   * Settable flag, true by default; the IDE's pointers compute validity.
   */
  public boolean valid = true;

  protected SpringBeanPointer(T bean, String name, PsiFile file, PsiClass beanClass) {
    myBean = bean;
    myName = name;
    myFile = file;
    myBeanClass = beanClass;
  }

  public T getSpringBean() { return myBean; }
  public String getName() { return myName; }
  public PsiFile getContainingFile() { return myFile; }
  public PsiClass getBeanClass() { return myBeanClass; }
  public boolean isValid() { return valid; }
}
