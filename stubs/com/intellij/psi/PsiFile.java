// IDE stand-in.
package com.intellij.psi;

import com.intellij.openapi.vfs.VirtualFile;

public class PsiFile {
  private final VirtualFile myVirtualFile;

  public PsiFile(VirtualFile virtualFile) { myVirtualFile = virtualFile; }

  public VirtualFile getVirtualFile() { return myVirtualFile; }
}
