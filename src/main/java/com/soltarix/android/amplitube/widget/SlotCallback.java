/*
 * selectEffect carries only the effect, so the slot number travels separately through the getter
 * and setter pair.
 */
package com.soltarix.android.amplitube.widget;

/** What a selector tells about a tap: the tapped button's index, then its effect id. */
public interface SlotCallback
{
  int getSlotNumber();

  void setSlotNumber(int slotNumber);

  void selectEffect(int effect);
}
