// IDE stand-in.
package com.intellij.openapi.vfs;

public class JarFileSystem {}
