// IDE stand-in.
package com.intellij.spring.model.xml;

import com.intellij.psi.util.PsiTypesUtil;
import com.intellij.spring.model.SpringBeanPointer;

public class DomSpringBeanPointer extends SpringBeanPointer<DomSpringBean> {
  public DomSpringBeanPointer(DomSpringBean bean) {
    super(bean, bean.name, bean.getContainingFile(), PsiTypesUtil.getPsiClass(bean.getBeanType()));
  }
}
