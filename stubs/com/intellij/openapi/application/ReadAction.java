// IDE stand-in: the computation runs on the executor, then its UI step.
package com.intellij.openapi.application;

import com.intellij.openapi.progress.ProgressIndicator;
import com.intellij.openapi.project.Project;
import java.util.concurrent.*;
import java.util.function.*;
import org.jetbrains.concurrency.Promises.Promise;

public final class ReadAction {
  public static <T> NonBlocking<T> nonBlocking(Supplier<T> task) { return new NonBlocking<>(task); }

  public static final class NonBlocking<T> {
    private final Supplier<T> myTask;

    private NonBlocking(Supplier<T> task) { myTask = task; }
    /**
     * These four do nothing here; in the IDE they expire the task, wait for indexing, track
     * progress and cancel earlier equal runs.
     */
    public NonBlocking<T> expireWith(Object parent) { return this; }
    public NonBlocking<T> inSmartMode(Project project) { return this; }
    public NonBlocking<T> wrapProgress(ProgressIndicator indicator) { return this; }
    public NonBlocking<T> coalesceBy(Object equality) { return this; }

    public NonBlocking<T> finishOnUiThread(ModalityState state, Consumer<? super T> uiStep) {
      return new NonBlocking<>(() -> {
        T result = myTask.get();
        uiStep.accept(result);
        return result;
      });
    }

    public Promise<T> submit(Executor executor) { return new Promise<>(CompletableFuture.supplyAsync(myTask, executor)); }
  }
}
