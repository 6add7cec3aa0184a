// IDE stand-in.
package org.jetbrains.concurrency;

import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

public final class Promises {
  public static <T> CompletableFuture<T> asCompletableFuture(Promise<T> promise) { return promise.myFuture; }

  public static class Promise<T> {
    private final CompletableFuture<T> myFuture;

    public Promise(CompletableFuture<T> future) { myFuture = future; }

    public <R> Promise<R> then(Function<? super T, ? extends R> function) { return new Promise<>(myFuture.thenApply(function)); }
  }
}
