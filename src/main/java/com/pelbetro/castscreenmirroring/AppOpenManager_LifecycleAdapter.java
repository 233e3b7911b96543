package com.pelbetro.castscreenmirroring;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;

import java.util.Map;

import app.ads.RpcBridge;

import app.appopen.AppOpenManager;

public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
  public final AppOpenManager appOpenManager;

  public AppOpenManager_LifecycleAdapter(AppOpenManager appOpenManager) {
    this.appOpenManager = appOpenManager;
  }

  @Override
  @SuppressWarnings("unchecked")
  public final void callMethods(Lifecycle.Event event, boolean onAny, RpcBridge logger) {
    boolean hasLogger = logger != null;
    if(onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_RESUME) {
      if (hasLogger) {
        // Skip the call when onResume was already recorded by the logger
        Map<String, Integer> calledMethods = (Map<String, Integer>) logger.calledMethods;
        // Bit 1 of the logger's "onResume" entry marks a completed call. For example, an absent
        // entry becomes 1 and the call runs, while a stored 1 skips it. Without a logger the call
        // always runs.
        Integer previousMask = calledMethods.get("onResume");
        int mask = previousMask != null ? previousMask : 0;
        boolean alreadyCalled = (mask & 1) != 0;
        calledMethods.put("onResume", mask | 1);
        if (alreadyCalled) {
          return;
        }
      }
      appOpenManager.onResume();
      return;
    }
  }
}
