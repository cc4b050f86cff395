/*
 * Forwards a panel value to the engine, using the owner fragment's engine and slotNumber fields as
 * they are at the moment of the call.
 */
package com.soltarix.android.amplitube.slot;

/** Hands a panel control's change to the engine, for the slot of the fragment that shows it. */
public final class PanelListener
{
  private final StompSlotFragment owner;

  PanelListener(StompSlotFragment owner)
  {
    this.owner = owner;
  }

  public void onValueChanged(int param, float value)
  {
    owner.engine.setEffectParam(owner.slotNumber, param, value);
  }
}
