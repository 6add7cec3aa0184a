// IDE stand-in.
package com.intellij.spring.model.xml.beans;

import com.intellij.psi.*;
import com.intellij.spring.model.xml.DomSpringBean;
import java.util.*;

public class SpringBean extends DomSpringBean {
  public final List<SpringInjection> injections = new ArrayList<>();

  public SpringBean(String name, PsiFile file, PsiClass beanType) { super(name, file, beanType); }
}
