/*
 * Amp panel of type 21, named metalw in EffectNames. It inflates the shared amp layout into view,
 * then calls setupCabinets once view is set.
 */
package com.soltarix.android.amplitube.slot.amp;

import android.view.LayoutInflater;

import com.soltarix.android.amplitube.slot.AmpCabinetSelectorBase;
import com.soltarix.android.amplitubeua.R;

public final class AmpPanel21 extends AmpCabinetSelectorBase
{
  public AmpPanel21(LayoutInflater inflater, int slotNumber)
  {
    super(inflater, slotNumber);
    view = inflater.inflate(R.layout.panel_amp, null);
    setupCabinets();
  }

  @Override
  public int getEffectType()
  {
    return 21;
  }
}
