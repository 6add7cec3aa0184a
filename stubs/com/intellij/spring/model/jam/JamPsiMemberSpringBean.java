// IDE stand-in.
package com.intellij.spring.model.jam;

public class JamPsiMemberSpringBean<T> {
  private final T myElement;

  public JamPsiMemberSpringBean(T element) { myElement = element; }

  public T getPsiElement() { return myElement; }
}
