// IDE stand-in.
package com.intellij.facet;

public class ProjectWideFacetAdapter<F> {
  public void facetAdded(F facet) {}
  public void facetRemoved(F facet) {}
  public void facetConfigurationChanged(F facet) {}
}
