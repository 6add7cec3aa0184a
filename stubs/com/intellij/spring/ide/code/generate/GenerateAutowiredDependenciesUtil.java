// IDE stand-in: an autowired field per target that the class lacks.
package com.intellij.spring.ide.code.generate;

import com.intellij.psi.*;
import com.intellij.spring.CommonSpringModel;
import com.intellij.spring.model.SpringBeanPointer;
import java.util.*;

public final class GenerateAutowiredDependenciesUtil {
  public static List<SpringGenerateTemplatesHolder> generateAutowiredDependencies(PsiClass psiClass, List<SpringBeanPointer<?>> targets,
                                                                                   CommonSpringModel model) {
    List<SpringGenerateTemplatesHolder> result = new ArrayList<>();
    for (SpringBeanPointer<?> target : targets) {
      PsiClass targetClass = target.getBeanClass();
      if (targetClass != null && !psiClass.autowiredFields.contains(targetClass)) {
        result.add(() -> psiClass.autowiredFields.add(targetClass));
      }
    }
    return result;
  }
}
