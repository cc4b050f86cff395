/*
 * Keeps every slot parameter in a map keyed by slot and parameter number, and tells the registered
 * listeners of each change. Selecting a module stores it as parameter 1, then sends
 * onEffectChanged and onEffectParamChanged in that order; setEffectParam sends only the second.
 * Reads fall back to defaults when nothing has been stored for a key.
 */
package com.soltarix.android.amplitube.engine;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * The state of the effect chain as the slots see it: each slot's module (its parameter 1), its
 * parameters and the preset name. The audio DSP behind it is not part of this project.
 */
public class AppEngine
{
  private final ArrayList<AppEngineListener> listeners = new ArrayList<>();
  /**
   * Keys are two-element lists of slot and parameter. Lists from Arrays.asList compare by content,
   * so a fresh list built for a lookup finds the stored value.
   */
  private final HashMap<List<Integer>, Float> params = new HashMap<>();
  private String presetName;

  /** Slot 2 holds the amps 16-35, any other slot the stomps 36-55. */
  public ArrayList<Integer> getModulesForSlot(int slot)
  {
    ArrayList<Integer> modules = new ArrayList<>();
    int first = (slot == 2) ? 16 : 36;
    // Produces twenty consecutive ids: slot 2 gets 16-35 and any other slot gets 36-55.
    for (int id = first; id < first + 20; id++)
      modules.add(id);
    return modules;
  }

  public void setSlotEffect(int slot, int effect)
  {
    params.put(Arrays.asList(slot, 1), (float)effect);
    // Each loop walks a copy of the list, so a listener can add or remove listeners during the
    // call without a ConcurrentModificationException.
    for (AppEngineListener listener : new ArrayList<>(listeners))
      listener.onEffectChanged(slot, effect);
    for (AppEngineListener listener : new ArrayList<>(listeners))
      listener.onEffectParamChanged(slot, 1, effect);
  }

  /** The demo's limits on the sound belong to the DSP; the selection is the same. */
  public void setDemoModeSelectEffect(int slot, int effect)
  {
    setSlotEffect(slot, effect);
  }

  public void updateSlotEffect(int slot)
  {
    // Sends the stored module, or the slot's default, again without changing it and without a
    // parameter event.
    int effect = (int)getEffectParam(slot, 1);
    for (AppEngineListener listener : new ArrayList<>(listeners))
      listener.onEffectChanged(slot, effect);
  }

  public void setEffectParam(int slot, int param, float value)
  {
    params.put(Arrays.asList(slot, param), value);
    for (AppEngineListener listener : new ArrayList<>(listeners))
      listener.onEffectParamChanged(slot, param, value);
  }

  /** A slot never set holds the first module of its list; other parameters start at 0. */
  public float getEffectParam(int slot, int param)
  {
    Float value = params.get(Arrays.asList(slot, param));
    if (value != null)
      return value;
    // For example, with nothing stored, parameter 1 of slot 0 returns 36, parameter 1 of slot 2
    // returns 16, and any other parameter returns 0.
    return (param == 1) ? getModulesForSlot(slot).get(0) : 0;
  }

  public void setPresetName(String name)
  {
    presetName = name;
  }

  public String getPresetName()
  {
    return presetName;
  }

  public void addListener(AppEngineListener listener)
  {
    // Duplicates are not checked, so a listener added twice receives each event twice.
    listeners.add(listener);
  }

  public void removeListener(AppEngineListener listener)
  {
    listeners.remove(listener);
  }
}
