// IDE stand-in: an XML injection per target that the bean lacks.
package com.intellij.spring.ide.code.generate;

import com.intellij.openapi.util.Pair;
import com.intellij.psi.PsiCompiledElement;
import com.intellij.psi.util.PsiTypesUtil;
import com.intellij.spring.model.SpringBeanPointer;
import com.intellij.spring.model.xml.beans.*;
import java.util.*;

public final class GenerateSpringBeanDependenciesUtil {
  public static List<Pair<SpringInjection, SpringGenerateTemplatesHolder>> generateDependencies(SpringBean bean, List<SpringBeanPointer<?>> targets,
                                                                                                boolean setter) {
    List<Pair<SpringInjection, SpringGenerateTemplatesHolder>> result = new ArrayList<>();
    if (PsiTypesUtil.getPsiClass(bean.getBeanType()) instanceof PsiCompiledElement) return result;
    for (SpringBeanPointer<?> target : targets) {
      if (bean.injections.stream().noneMatch(injection -> injection.ref == target)) {
        SpringInjection injection = new SpringInjection(setter ? "property" : "constructor-arg", target);
        result.add(new Pair<>(injection, () -> bean.injections.add(injection)));
      }
    }
    return result;
  }
}
