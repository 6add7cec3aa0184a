// IDE stand-in.
package com.intellij.spring.ide.code.generate;

public interface SpringGenerateTemplatesHolder {
  void runTemplates();
}
