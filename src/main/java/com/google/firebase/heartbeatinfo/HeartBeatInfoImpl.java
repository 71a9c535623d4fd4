/*
 * Decides which heartbeat, if any, is due for a given SDK tag. It asks HeartBeatInfoStorage two
 * questions at the same timestamp and folds the answers into COMBINED, GLOBAL, SDK or NONE. The
 * component registration supplies the Context and the set of HeartBeatConsumer instances to the
 * private constructor. That constructor wraps storage lookup in a Lazy provider and builds a
 * one-thread executor, while the package-private constructor accepts all three directly.
 */
package com.google.firebase.heartbeatinfo;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;
import com.google.firebase.components.Lazy;
import com.google.firebase.inject.Provider;

import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** This class provides functionality to get platform heart beat information. */
public class HeartBeatInfoImpl implements HeartBeatInfo {
  private static final ThreadFactory threadFactory =
      runnable -> new Thread(runnable, "heartbeat-information-executor");

  private Provider<HeartBeatInfoStorage> storageProvider;
  private final Set<HeartBeatConsumer> publishers;
  private final Executor executor;

  private HeartBeatInfoImpl(final Context context, Set<HeartBeatConsumer> publishers) {
    // The storage lambda runs only when the provider's get() is called, so constructing this
    // object does not touch storage. The pool has no core threads and at most one worker, which
    // ends after 30 idle seconds.
    this(new Lazy(() -> HeartBeatInfoStorage.getInstance(context)), publishers,
            new ThreadPoolExecutor(
                0,
                1,
                30L,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(),
                threadFactory));
  }

  HeartBeatInfoImpl(
      Provider<HeartBeatInfoStorage> storageProvider, Set<HeartBeatConsumer> publishers, Executor executor) {
    this.storageProvider = storageProvider;
    this.publishers = publishers;
    this.executor = executor;
  }

  public static Component<HeartBeatInfo> component() {
    return Component
        .builder(HeartBeatInfo.class)
        .add(Dependency.required(Context.class))
        .add(Dependency.setOf(HeartBeatConsumer.class))
        .factory(
            c -> new HeartBeatInfoImpl(
                    c.get(Context.class), c.setOf(HeartBeatConsumer.class)))
        .build();
  }

  @Override
  public HeartBeatInfo.HeartBeat getHeartBeatCode(String heartBeatTag) {
    // One timestamp goes to both checks so they judge the same instant. For example, SDK true and
    // global false gives SDK, and both true gives COMBINED.
    long currentTime = System.currentTimeMillis();
    boolean shouldSendSdkHeartBeat = this.storageProvider.get().shouldSendSdkHeartBeat(heartBeatTag, currentTime);
    boolean shouldSendGlobalHeartBeat = this.storageProvider.get().shouldSendGlobalHeartBeat(currentTime);
    if (shouldSendSdkHeartBeat && shouldSendGlobalHeartBeat) {
      return HeartBeatInfo.HeartBeat.COMBINED;
    } else if (shouldSendGlobalHeartBeat) {
      return HeartBeatInfo.HeartBeat.GLOBAL;
    } else if (shouldSendSdkHeartBeat) {
      return HeartBeatInfo.HeartBeat.SDK;
    }
    return HeartBeatInfo.HeartBeat.NONE;
  }
}
