// IDE stand-in.
package com.intellij.openapi.application;

public final class ApplicationManager {
  public static boolean unitTestMode;

  /**
   * A new object is made on each call, unlike the IDE, which returns the one running application;
   * unit-test mode is only the static flag set by hand.
   */
  public static ApplicationManager getApplication() { return new ApplicationManager(); }

  public boolean isUnitTestMode() { return unitTestMode; }
}
