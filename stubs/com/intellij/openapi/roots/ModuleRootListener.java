// IDE stand-in.
package com.intellij.openapi.roots;

public interface ModuleRootListener {
  Object TOPIC = new Object();
}
