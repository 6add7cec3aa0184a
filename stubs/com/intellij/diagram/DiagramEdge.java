// IDE stand-in.
package com.intellij.diagram;

public class DiagramEdge<T> {
  private final DiagramNode<T> mySource;
  private final DiagramNode<T> myTarget;

  public DiagramEdge(DiagramNode<T> source, DiagramNode<T> target) {
    mySource = source;
    myTarget = target;
  }

  public DiagramNode<T> getSource() { return mySource; }

  public DiagramNode<T> getTarget() { return myTarget; }
}
