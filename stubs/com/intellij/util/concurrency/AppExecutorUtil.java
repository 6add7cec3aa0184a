// IDE stand-in.
package com.intellij.util.concurrency;

import java.util.concurrent.*;

public final class AppExecutorUtil {
  /**
   * The shared common pool here, not the IDE's own application pool.
   */
  public static ExecutorService getAppExecutorService() { return ForkJoinPool.commonPool(); }
}
