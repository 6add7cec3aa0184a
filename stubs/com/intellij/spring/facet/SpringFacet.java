// IDE stand-in.
package com.intellij.spring.facet;

public class SpringFacet {
  public static final Object FACET_TYPE_ID = new Object();
}
