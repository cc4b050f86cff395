/*
 * Holds the process-wide state: on start it stores itself in a static field and creates the single
 * AppEngine, which panels reach through getInstance().getEngine().
 */
package com.soltarix.android.amplitube.activity;

import android.app.Application;

import com.soltarix.android.amplitube.engine.AppEngine;

public class MainApp extends Application
{
  /**
   * Null until onCreate runs; SlotPanel.reload reads the engine through it.
   */
  private static MainApp instance;
  private AppEngine engine;
  public boolean demoMode;
  public int currentEffect;

  public static MainApp getInstance()
  {
    return instance;
  }

  @Override
  public void onCreate()
  {
    super.onCreate();
    instance = this;
    engine = new AppEngine();
  }

  public AppEngine getEngine()
  {
    return engine;
  }
}
