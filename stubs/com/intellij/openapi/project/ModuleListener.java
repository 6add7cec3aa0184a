// IDE stand-in.
package com.intellij.openapi.project;

public interface ModuleListener {
  Object TOPIC = new Object();
}
