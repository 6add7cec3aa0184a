// IDE stand-in: a path with "!/" is an entry of a jar.
package com.intellij.openapi.vfs;

public class VirtualFile {
  private final String myPath;

  public VirtualFile(String path) { myPath = path; }

  public Object getFileSystem() { return myPath.contains("!/") ? new JarFileSystem() : new Object(); }
}
