/*
 * Stomp panel of type 51, which has no name in EffectNames, so a button for it shows no text; it
 * inflates the shared stomp layout.
 */
package com.soltarix.android.amplitube.slot.stomp;

import android.view.LayoutInflater;

import com.soltarix.android.amplitube.slot.panel.SlotPanel;
import com.soltarix.android.amplitubeua.R;

public final class StompPanel51 extends SlotPanel
{
  public StompPanel51(LayoutInflater inflater, int slotNumber)
  {
    super(inflater, slotNumber);
    view = inflater.inflate(R.layout.panel_stomp, null);
  }

  @Override
  public int getEffectType()
  {
    return 51;
  }
}
