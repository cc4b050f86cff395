/*
 * Turns a tapped amp button into an engine change for AmpSlot2Fragment, gated on demo mode,
 * purchases and the demo catalog. getSlotNumber and setSlotNumber read and write the fragment's
 * selectedEffect field, not its slotNumber.
 */
package com.soltarix.android.amplitube.slot;

import android.support.v4.app.EffectNames;

import com.soltarix.android.amplitube.activity.MainApp;
import com.soltarix.android.amplitube.widget.SlotCallback;
import com.soltarix.android.buildconfiguration.DemoCatalog;
import com.soltarix.android.purchase.PurchaseManager;

final class SlotSelectionHandler
  implements SlotCallback
{
  private AmpSlot2Fragment fragment;
  
  SlotSelectionHandler(AmpSlot2Fragment frag)
  {
    fragment = frag;
  }
  
  @Override
  public final int getSlotNumber()
  {
    return fragment.selectedEffect;
  }
  
  @Override
  public final void selectEffect(int effect)
  {
    String effectName = EffectNames.getName(effect);
    // There are four outcomes. Full mode with a purchase sets the effect, and full mode without
    // one opens the store and changes nothing else. Demo mode with an unlocked name sets the
    // effect, and demo mode with a locked name uses setDemoModeSelectEffect. Every path except the
    // store clears the preset name.
    if (!MainApp.getInstance().demoMode)
    {
      if (PurchaseManager.getInstance(fragment.getActivity()).isPurchased(effectName))
      {
        fragment.engine.setSlotEffect(fragment.slotNumber, effect);
        MainApp.getInstance().getEngine().setPresetName(null);
      }
      else
      {
        fragment.openAmpStore();
      }
    }
    else if (DemoCatalog.getInstance(fragment.context).getUnlockedEffects().contains(effectName))
    {
      fragment.engine.setSlotEffect(fragment.slotNumber, effect);
      MainApp.getInstance().getEngine().setPresetName(null);
    }
    else
    {
      fragment.engine.setDemoModeSelectEffect(fragment.slotNumber, effect);
      MainApp.getInstance().getEngine().setPresetName(null);
    }
  }
  
  @Override
  public final void setSlotNumber(int index)
  {
    fragment.selectedEffect = index;
  }
}
