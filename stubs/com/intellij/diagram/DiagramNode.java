// IDE stand-in.
package com.intellij.diagram;

public class DiagramNode<T> {
  private final T myElement;

  public DiagramNode(T element) { myElement = element; }

  public T getIdentifyingElement() { return myElement; }
}
