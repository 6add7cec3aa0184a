/*
 * Looks up user-visible strings by key in the messages.SpringGraphBundle resource bundle, loaded
 * once when the class initialises; an unknown key throws MissingResourceException.
 */
package com.intellij.spring.diagrams;

import java.util.ResourceBundle;

public final class SpringGraphBundle {
  private static final ResourceBundle ourBundle = ResourceBundle.getBundle("messages.SpringGraphBundle");

  public static String message(String key) {
    return ourBundle.getString(key);
  }
}
