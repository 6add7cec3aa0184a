// IDE stand-in.
package com.intellij.psi;

public interface PsiElement {}
