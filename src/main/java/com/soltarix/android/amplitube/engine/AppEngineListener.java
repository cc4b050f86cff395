/*
 * Callbacks that AppEngine sends to its listeners. Only onEffectChanged and onEffectParamChanged
 * are called there, synchronously, inside the call that made the change.
 */
package com.soltarix.android.amplitube.engine;

public interface AppEngineListener
{
  void onEffectParamUpdated(int slot, int param, float value);

  void onEffectParamChanged(int slot, int param, float value);

  void onEffectChanged(int slot, int effect);

  void onFloatParamUpdated(int slot, float value);

  void onFloatParamChanged(int slot, float value);

  void onStringParamChanged(int slot, int effect, int param, String str);
}
