/*
 * Lets the user draw a dependency arrow between two bean nodes and turns that arrow into generated
 * Spring code. The creation policy decides which nodes may start an edge: an annotation-declared
 * class bean whose class is source-level and not an interface, or an XML bean whose file is
 * outside a jar. Any node may be a target. createEdge skips source-target pairs that already have
 * an edge, then dispatches on the source's pointer type. XML beans go to
 * createXmlBeanInjectionEdge, which asks for setter, constructor or autowired injection, and class
 * beans go to createJavaClassEdge, which always autowires. Both run template generation through
 * DiagramAction.performCommand and return the new edge, or null when nothing was generated.
 */
package com.intellij.spring.diagrams.beans;

import com.intellij.diagram.DiagramAction;
import com.intellij.diagram.DiagramBuilder;
import com.intellij.diagram.DiagramEdge;
import com.intellij.diagram.DiagramEdgeCreationPolicy;
import com.intellij.diagram.DiagramNode;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.ui.Messages;
import com.intellij.openapi.util.Pair;
import com.intellij.openapi.vfs.JarFileSystem;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiCompiledElement;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.util.PsiTypesUtil;
import com.intellij.spring.CommonSpringModel;
import com.intellij.spring.diagrams.SpringGraphBundle;
import com.intellij.spring.diagrams.beans.edges.ByTypeAutowire;
import com.intellij.spring.diagrams.beans.edges.InjectionEdge;
import com.intellij.spring.diagrams.perspectives.beans.SpringBeanPointerWrapper;
import com.intellij.spring.diagrams.perspectives.beans.SpringElementWrapper;
import com.intellij.spring.ide.code.generate.GenerateAutowiredDependenciesUtil;
import com.intellij.spring.ide.code.generate.GenerateSpringBeanDependenciesUtil;
import com.intellij.spring.ide.code.generate.SpringGenerateTemplatesHolder;
import com.intellij.spring.model.SpringBeanPointer;
import com.intellij.spring.model.jam.JamPsiClassSpringBean;
import com.intellij.spring.model.jam.JamPsiMemberSpringBean;
import com.intellij.spring.model.jam.JamSpringBeanPointer;
import com.intellij.spring.model.xml.DomSpringBean;
import com.intellij.spring.model.xml.DomSpringBeanPointer;
import com.intellij.spring.model.xml.beans.SpringBean;
import com.intellij.spring.model.xml.beans.SpringInjection;
import com.intellij.util.ArrayUtil;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.TestOnly;

public final class SpringDiagramEdgeCreationUtil {
  public static DiagramEdgeCreationPolicy<SpringElementWrapper<?>> getDiagramEdgeCreationPolicy() {
    return new DiagramEdgeCreationPolicy<SpringElementWrapper<?>>() {
      @Override
      public boolean acceptSource(@NotNull DiagramNode<SpringElementWrapper<?>> source) {
        SpringElementWrapper<?> identifyingElement = source.getIdentifyingElement();
        if (identifyingElement instanceof SpringBeanPointerWrapper) {
          SpringBeanPointer<?> pointer = ((SpringBeanPointerWrapper)identifyingElement).getWrapped();
          if (pointer instanceof JamSpringBeanPointer) {
            JamPsiMemberSpringBean<?> springBean = ((JamSpringBeanPointer)pointer).getSpringBean();
            if (springBean instanceof JamPsiClassSpringBean) {
              PsiClass psiClass = ((JamPsiClassSpringBean)springBean).getPsiElement();
              // Code is generated into the source class, so compiled classes and interfaces are
              // refused as sources.
              return !(psiClass instanceof PsiCompiledElement) &&
                     !psiClass.isInterface();
            }
            // Annotation beans that are not class beans cannot start an edge.
            return false;
          } else if (pointer instanceof DomSpringBeanPointer) {
            DomSpringBean springBean = ((DomSpringBeanPointer)pointer).getSpringBean();
            PsiFile containingFile = springBean.getContainingFile();
            final VirtualFile file = containingFile.getVirtualFile();
            // Beans from a jar are refused because jar contents are read-only, and a bean whose
            // file has no virtual file is refused too.
            return file != null && !(file.getFileSystem() instanceof JarFileSystem);
          }
        }
        // Nodes that wrap something other than a bean pointer, and pointers of any other type,
        // never start an edge.
        return false;
      }

      @Override
      public boolean acceptTarget(@NotNull DiagramNode<SpringElementWrapper<?>> target) {
        // Any target passes here; the create methods return null later when the target does not
        // wrap a bean pointer.
        return true;
      }
    };
  }

  @Nullable
  public static DiagramEdge<SpringElementWrapper<?>> createEdge(@NotNull DiagramNode<SpringElementWrapper<?>> source,
                                                                @NotNull DiagramNode<SpringElementWrapper<?>> target,
                                                                Collection<? extends DiagramEdge<SpringElementWrapper<?>>> edges, DiagramBuilder builder,
                                                                @Nullable CommonSpringModel applicationModel) {


    // Only an edge in the same direction blocks creation, so with A to B present, B to A can still
    // be added; nodes are compared with equals.
    for (DiagramEdge<SpringElementWrapper<?>> edge : edges) {
      if (edge.getSource().equals(source) && edge.getTarget().equals(target)){
        return null;
      }
    }

    SpringElementWrapper<?> identifyingElement = source.getIdentifyingElement();
    if (identifyingElement instanceof SpringBeanPointerWrapper) {
      SpringBeanPointer<?> pointer = ((SpringBeanPointerWrapper)identifyingElement).getWrapped();
      if (pointer instanceof JamSpringBeanPointer) {
        JamPsiMemberSpringBean<?> springBean = ((JamSpringBeanPointer)pointer).getSpringBean();
        if (springBean instanceof JamPsiClassSpringBean) {
          PsiClass psiClass = ((JamPsiClassSpringBean)springBean).getPsiElement();
          // Class beans always get an autowired dependency; there is no choice of injection style
          // here.
          return createJavaClassEdge(source, target, psiClass, builder, applicationModel);
        }
      }
      else if (pointer instanceof DomSpringBeanPointer) {
        DomSpringBean springBean = ((DomSpringBeanPointer)pointer).getSpringBean(); 
        if (springBean instanceof SpringBean) {
          // Only plain SpringBean elements are handled; other DOM bean kinds fall through to null.
          return createXmlBeanInjectionEdge(source, target, (SpringBean)springBean, builder, applicationModel);
        }
      }
    }

    return null;
  }

  /**
   * The default of -1 makes test mode behave like a cancelled dialog, because index -1 returns
   * null below.
   */
  private static int ourTestModeXmlBeanInjectionOptionIndex = -1;
  @TestOnly
  public static void setTestModeXmlBeanInjectionOptionIndex(int testModeXmlBeanInjectionOptionIndex) {
    ourTestModeXmlBeanInjectionOptionIndex = testModeXmlBeanInjectionOptionIndex;
  }

  @Nullable
  private static DiagramEdge<SpringElementWrapper<?>> createXmlBeanInjectionEdge(final DiagramNode<SpringElementWrapper<?>> source,
                                                                                 final DiagramNode<SpringElementWrapper<?>> target,
                                                                                 final SpringBean bean,
                                                                                 DiagramBuilder builder,
                                                                                 final CommonSpringModel applicationModel) {
    final SpringElementWrapper<?> wrapper = target.getIdentifyingElement();
    if (wrapper instanceof SpringBeanPointerWrapper) {
      final SpringBeanPointer<?> targetPointer = ((SpringBeanPointerWrapper)wrapper).getWrapped();

      // When the bean type does not resolve, beanClass is null, which is not a PsiCompiledElement,
      // so the autowired option is still offered; choosing it then generates nothing and returns
      // null.
      final PsiClass beanClass = PsiTypesUtil.getPsiClass(bean.getBeanType());
      String[] options = {SpringGraphBundle.message("spring.diagrams.setter.injection"), SpringGraphBundle.message("spring.diagrams.constructor.injection")};
      // Option indexes are fixed: 0 is setter, 1 is constructor, and 2 is autowired, which is
      // offered only when the class is not compiled.
      if (!(beanClass instanceof PsiCompiledElement)) {
        options = ArrayUtil.append(options, SpringGraphBundle.message("spring.diagrams.autowired"));
      }
      // In unit-test mode the preset index replaces the dialog.
      final int index = ApplicationManager.getApplication().isUnitTestMode()
                        ? ourTestModeXmlBeanInjectionOptionIndex
                        : Messages.showChooseDialog(SpringGraphBundle.message("spring.diagrams.dependency.type"),
                                                    SpringGraphBundle.message("spring.diagrams.choose.dependency.type"),
                                                    options, options[0],
                                                    null);
      if (index == -1) return null;

      // All code generation happens inside this callable, so a cancelled choice leaves the files
      // untouched.
      Callable<DiagramEdge<SpringElementWrapper<?>>> callable = () -> {
        if (index == 2) {
          if (beanClass != null) {
            List<SpringGenerateTemplatesHolder> holders =
              GenerateAutowiredDependenciesUtil.generateAutowiredDependencies(beanClass, Collections.singletonList(targetPointer),
                                                                              applicationModel);
            // Exactly one holder is needed; zero or several holders produce no edge, and their
            // templates are not run.
            if (holders.size() == 1) {
              holders.get(0).runTemplates();
              return new ByTypeAutowire(source, target);
            }
          }
        }
        else {
          final List<Pair<SpringInjection, SpringGenerateTemplatesHolder>> result =
            GenerateSpringBeanDependenciesUtil.generateDependencies(bean, Collections.singletonList(targetPointer), index == 0);
          if (result.size() == 1) {
            Pair<SpringInjection, SpringGenerateTemplatesHolder> pair = result.get(0);
            final SpringInjection injection = pair.first;
            // A null injection means nothing was generated for the target, so no templates run and
            // no edge is returned.
            if (injection != null) {
              pair.second.runTemplates();
              return new InjectionEdge(source, target, injection);
            }
          }
        }
        return null;
      };
      // The command receives the containing files of both the source bean and the target bean.
      DiagramEdge<SpringElementWrapper<?>> edge =
        DiagramAction.performCommand(builder, callable, SpringGraphBundle.message("spring.diagrams.add.bean.dependencies.action"),
                                     null, bean.getContainingFile(), targetPointer.getContainingFile());
      // A compiled class is offered only setter or constructor injection; when that produces no
      // edge, the user is told why instead of silently getting nothing.
      if (edge == null && beanClass instanceof PsiCompiledElement) {
        Messages.showMessageDialog(SpringGraphBundle.message("spring.diagrams.can.t.create.dependency.for.compiled.class"),
                                   SpringGraphBundle.message("spring.diagrams.compiled.class.dependency"), null );
      }
      return edge;
    }
    return null;
  }
  
  @Nullable
  private static DiagramEdge<SpringElementWrapper<?>> createJavaClassEdge(final DiagramNode<SpringElementWrapper<?>> source, final DiagramNode<SpringElementWrapper<?>> target,
                                                                               final PsiClass aClass, DiagramBuilder builder,
                                                                               final CommonSpringModel applicationModel) {
    final SpringElementWrapper<?> wrapper = target.getIdentifyingElement();
    if (wrapper instanceof SpringBeanPointerWrapper) {
      final SpringBeanPointer<?> targetPointer = ((SpringBeanPointerWrapper)wrapper).getWrapped();
      // The callable repeats the XML autowired branch: one holder runs its templates and yields a
      // ByTypeAutowire edge.
      Callable<DiagramEdge<SpringElementWrapper<?>>> callable = () -> {
        if (aClass != null) {
          List<SpringGenerateTemplatesHolder> holders =
            GenerateAutowiredDependenciesUtil.generateAutowiredDependencies(aClass, Collections.singletonList(targetPointer),
                                                                            applicationModel);
          // As in the XML path, only exactly one holder yields an edge.
          if (holders.size() == 1) {
            holders.get(0).runTemplates();
            return new ByTypeAutowire(source, target);
          }
        }
        return null;
      };
      return DiagramAction.performCommand(builder, callable, SpringGraphBundle.message("spring.diagrams.add.bean.dependencies.action"),
                                          null, aClass.getContainingFile(), targetPointer.getContainingFile());
    }
    // A target that does not wrap a bean pointer gets no edge.
    return null;
  }

}
