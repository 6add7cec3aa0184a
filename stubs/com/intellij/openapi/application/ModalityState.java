// IDE stand-in.
package com.intellij.openapi.application;

public final class ModalityState {
  /**
   * A new object is made on each call, unlike the IDE, which returns one shared constant.
   */
  public static ModalityState any() { return new ModalityState(); }
}
