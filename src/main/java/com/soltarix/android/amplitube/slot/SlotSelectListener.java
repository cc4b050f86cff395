/*
 * Turns a tap on a slot's effect button into an engine change, gated by purchase state or, in demo
 * mode, by the demo catalog; refused taps open the stomp store or the global menu.
 */
package com.soltarix.android.amplitube.slot;

import android.support.v4.app.EffectNames;

import com.soltarix.android.amplitube.activity.MainApp;
import com.soltarix.android.amplitube.widget.SlotCallback;
import com.soltarix.android.buildconfiguration.DemoCatalog;
import com.soltarix.android.purchase.PurchaseManager;

final class SlotSelectListener implements SlotCallback
{
	SlotSelectListener(StompSlotFragment fragment)
	{
		this.owner = fragment;
	}

	/**
	 * Both this getter and setSlotNumber below use the fragment's selectedEffect field, not its
	 * slotNumber.
	 */
	@Override
	public final int getSlotNumber()
	{
		return this.owner.selectedEffect;
	}

	@Override
	public final void selectEffect(int effect)
	{
		String effectName = EffectNames.getName(effect);
		boolean demoMode = MainApp.getInstance().demoMode;
		// Outside demo mode a purchased effect is applied; an unpurchased one opens the stomp
		// store, except effect 40, which falls through to the global menu.
		if (!demoMode)
		{
			if (PurchaseManager.getInstance(this.owner.getActivity()).isPurchased(effectName))
			{
				this.owner.engine.setSlotEffect(this.owner.slotNumber, effect);
				MainApp.getInstance().getEngine().setPresetName(null);
				return;
			}
			if (effect != 40)
			{
				this.owner.openStompStore();
				return;
			}
		}
		else
		{
			// In demo mode every code but 40 is applied, fully if the catalog unlocks it or else
			// through setDemoModeSelectEffect, and each branch clears the preset name.
			if (effect != 40)
			{
				DemoCatalog catalog = DemoCatalog.getInstance(this.owner.context);
				if (catalog.getUnlockedEffects().contains(effectName))
				{
					this.owner.engine.setSlotEffect(this.owner.slotNumber, effect);
					MainApp.getInstance().getEngine().setPresetName(null);
					return;
				}
				this.owner.engine.setDemoModeSelectEffect(this.owner.slotNumber, effect);
				MainApp.getInstance().getEngine().setPresetName(null);
				return;
			}
			if (PurchaseManager.getInstance(this.owner.getActivity()).isPurchased(effectName))
			{
				this.owner.engine.setSlotEffect(this.owner.slotNumber, effect);
				MainApp.getInstance().getEngine().setPresetName(null);
				return;
			}
		}
		// effect 40 without a purchase goes to the global menu instead of the stomp store
		this.owner.openGlobalMenu();
	}
	
	@Override
	public final void setSlotNumber(int slotNumber)
	{
		this.owner.selectedEffect = slotNumber;
	}
	
	private StompSlotFragment owner;
}
