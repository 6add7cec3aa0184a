/*
 * Names of the diagram's node categories, matched against the enabled set: per the test, Libraries
 * adds jar beans and Local limits nodes to the context's own beans.
 */
package com.intellij.spring.diagrams.beans;

public final class SpringDiagramCategoryManager {
  public static final String LIBRARIES = "Libraries";
  public static final String LOCAL = "Local";
}
