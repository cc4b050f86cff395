/*
 * Shows the amp models allowed in slot 2 as a horizontally scrolling row of image buttons and
 * routes each tap to a SlotSelectionHandler. setupViews empties R.id.stomp_selector and builds a
 * fresh ButtonSelector over it, and refreshStomps then refills that selector from
 * engine.getModulesForSlot(slotNumber). The stompSelector, engine, slotNumber and addedEffects
 * fields are inherited from StompSlotFragment and shared by both steps. refreshStomps therefore
 * relies on stompSelector already having been built.
 */
package com.soltarix.android.amplitube.slot;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import com.soltarix.android.amplitube.widget.ButtonSelector;
import com.soltarix.android.amplitubeua.R;

import java.util.ArrayList;

public final class AmpSlot2Fragment extends StompSlotFragment {
    /**
     * Always stores 2 under SLOT_NUMBER in the arguments bundle, which Android keeps when it
     * re-creates the fragment.
     */
    public static AmpSlot2Fragment newInstance2(int num) {
    	AmpSlot2Fragment f = new AmpSlot2Fragment();
        Bundle args = new Bundle();
        args.putInt("SLOT_NUMBER", 2);
        f.setArguments(args);
        return f;
    }

    @Override
    public final void onResume() {
      super.onResume();
    }
    @Override
    protected final void setupViews(View v)
    {
        // Any views left in the container are removed first, so each run of setupViews gives the
        // new ButtonSelector an empty layout to start from.
        ViewGroup layout = v.findViewById(R.id.stomp_selector);
        layout.removeAllViews();
        stompSelector = new ButtonSelector(getActivity(), layout);
        // The selector receives the horizontal scroll view found in the same inflated layout.
        HorizontalScrollView scrollView = v.findViewById(R.id.horizontalScrollView1);
        stompSelector.setScrollView(scrollView);
    }
    
    @Override
    public final void refreshStomps(){
        // The rebuild runs in this order: drop the old buttons, reset the selector, install a new
        // handler bound to this fragment, then read the module list. addedEffects is cleared as
        // well, so the duplicate check only covers this one refresh.
        stompSelector.clearButtons();
        stompSelector.reset();
        stompSelector.setCallback(new SlotSelectionHandler(this));
        ArrayList<Integer> modules = engine.getModulesForSlot(slotNumber);
        addedEffects.clear();
        // The for-each unboxes every Integer, so a null entry or a null list throws
        // NullPointerException.
        for (int amp : modules)
        {
           // Buttons appear in the order of the modules list, not the order of the cases below.
        	   // contains boxes the int, so the match is by value. If an id appears twice in the
        	   // list, only its first occurrence adds a button.
        	   if(!addedEffects.contains(amp)){
        	
	            // Each amp model id gets its off/on/disabled selector drawables
	            switch (amp)
	            {
	              // Placing default first changes nothing in a Java switch: an id with no matching
	              // case, such as 99, adds no button.
	              default: break;
	              // The twenty cases cover each id from 16 to 35 once, and each passes its own
	              // case value as the last argument, so every button id equals its module id.
	              case 20: 
			              stompSelector.addEffectButton( R.drawable.selector_enabled_amp_bass_off, R.drawable.selector_enabled_amp_bass_on, R.drawable.selector_disabled_amp_bass, 20); 
	              break;
	              case 16: 
			              stompSelector.addEffectButton( R.drawable.selector_enabled_amp_clean_off, R.drawable.selector_enabled_amp_clean_on, R.drawable.selector_disabled_amp_clean, 16); 
	              break;
	              case 17: 
			              stompSelector.addEffectButton( R.drawable.selector_enabled_amp_crunch_off, R.drawable.selector_enabled_amp_crunch_on, R.drawable.selector_disabled_amp_crunch, 17); 
	              break;
	              case 18: 
			              stompSelector.addEffectButton( R.drawable.selector_enabled_amp_lead_off, R.drawable.selector_enabled_amp_lead_on, R.drawable.selector_disabled_amp_lead, 18); 
	              break;
	              case 19: 
			              stompSelector.addEffectButton( R.drawable.selector_enabled_amp_metal_off, R.drawable.selector_enabled_amp_metal_on, R.drawable.selector_disabled_amp_metaldst, 19); 
	              break;
	              case 21: 
			              stompSelector.addEffectButton( R.drawable.selector_enabled_amp_metalw_off, R.drawable.selector_enabled_amp_metalw_on, R.drawable.selector_disabled_amp_metalw, 21); 
	              break;
	              case 27: 
			              stompSelector.addEffectButton( R.drawable.selector_enabled_amp_ad30_off, R.drawable.selector_enabled_amp_ad30_on, R.drawable.selector_disabled_amp_ad30, 27); 
	              break;
	              case 33: 
			              stompSelector.addEffectButton( R.drawable.selector_enabled_amp_jcmslash_off, R.drawable.selector_enabled_amp_jcmslash_on, R.drawable.selector_disabled_amp_jcmslash, 33); 
	              break;
	              case 34: 
			              stompSelector.addEffectButton( R.drawable.selector_enabled_amp_jhgold_off, R.drawable.selector_enabled_amp_jhgold_on, R.drawable.selector_disabled_amp_jhgold, 34); 
	              break;
	              case 35: 
			              stompSelector.addEffectButton( R.drawable.selector_enabled_amp_jhdual_off, R.drawable.selector_enabled_amp_jhdual_on, R.drawable.selector_disabled_amp_jhdual, 35); 
	              break;
	              case 32: 
			              stompSelector.addEffectButton( R.drawable.selector_enabled_amp_afd100_off, R.drawable.selector_enabled_amp_afd100_on, R.drawable.selector_disabled_amp_afd100, 32); 
	              break;
	              case 22: 
			              stompSelector.addEffectButton( R.drawable.selector_enabled_amp_slo100_off, R.drawable.selector_enabled_amp_slo100_on, R.drawable.selector_disabled_amp_slo_100, 22); 
	              break;
	              case 23: 
			              stompSelector.addEffectButton( R.drawable.selector_enabled_amp_b15r_off, R.drawable.selector_enabled_amp_b15r_on, R.drawable.selector_disabled_amp_b15r, 23); 
	              break;
	              case 24: 
			              stompSelector.addEffectButton( R.drawable.selector_enabled_amp_tverb200_off, R.drawable.selector_enabled_amp_tverb200_on, R.drawable.selector_disabled_amp_tverb200, 24); 
	              break;
	              case 25: 
			              stompSelector.addEffectButton( R.drawable.selector_enabled_amp_reverb50_off, R.drawable.selector_enabled_amp_reverb50_on, R.drawable.selector_disabled_amp_reverb50, 25); 
	              break;
	              case 26: 
			              stompSelector.addEffectButton( R.drawable.selector_enabled_amp_tterror_off, R.drawable.selector_enabled_amp_tterror_on, R.drawable.selector_disabled_amp_tterror, 26); 
	              break;
	              
	              case 28: 
			              stompSelector.addEffectButton( R.drawable.selector_enabled_amp_59bassman_off, R.drawable.selector_enabled_amp_59bassman_on, R.drawable.selector_disabled_amp_59bassman, 28); 
	              break;
	              case 29: 
			              stompSelector.addEffectButton( R.drawable.selector_enabled_amp_65twin_off, R.drawable.selector_enabled_amp_65twin_on, R.drawable.selector_disabled_amp_65twin, 29); 
	              break;
	              case 30: 
			              stompSelector.addEffectButton( R.drawable.selector_enabled_amp_supersonic_off, R.drawable.selector_enabled_amp_supersonic_on, R.drawable.selector_disabled_amp_supersonic, 30); 
	              break;
	              case 31: 
			              stompSelector.addEffectButton( R.drawable.selector_enabled_amp_65deluxereverb_off, R.drawable.selector_enabled_amp_65deluxereverb_on, R.drawable.selector_disabled_amp_65deluxereverb, 31); 
	              break;
	            }
	            // This runs after the switch for every new id, including ids with no case. For
	            // modules [16, 99, 16, 20], buttons are added for 16 and 20, 99 is recorded
	            // without a button, and the second 16 is skipped.
	            addedEffects.add(amp);
	        	}
        	}
        }
}
