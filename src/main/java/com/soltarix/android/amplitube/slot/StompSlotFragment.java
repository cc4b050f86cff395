/*
 * Shows one effect slot as a scrolling row of buttons for the modules the engine lists for the
 * slot, above a container holding the panel for the slot's current effect. The slot index arrives
 * in the SLOT_NUMBER argument from newInstance and is read in onCreateView, which must run before
 * onResume because it creates the selector that onResume refreshes. While resumed the fragment
 * listens to the engine, and onEffectChanged swaps the panel whenever this slot's effect code
 * changes. Button taps go through SlotSelectListener, which uses selectedEffect and the store and
 * menu openers.
 */
package com.soltarix.android.amplitube.slot;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import com.soltarix.android.amplitube.activity.MainApp;
import com.soltarix.android.amplitube.slot.amp.AmpPanel16;
import com.soltarix.android.amplitube.slot.amp.AmpPanel17;
import com.soltarix.android.amplitube.slot.amp.AmpPanel18;
import com.soltarix.android.amplitube.slot.amp.AmpPanel19;
import com.soltarix.android.amplitube.slot.amp.AmpPanel20;
import com.soltarix.android.amplitube.slot.amp.AmpPanel21;
import com.soltarix.android.amplitube.slot.amp.AmpPanel22;
import com.soltarix.android.amplitube.slot.amp.AmpPanel23;
import com.soltarix.android.amplitube.slot.amp.AmpPanel24;
import com.soltarix.android.amplitube.slot.amp.AmpPanel25;
import com.soltarix.android.amplitube.slot.amp.AmpPanel26;
import com.soltarix.android.amplitube.slot.amp.AmpPanel27;
import com.soltarix.android.amplitube.slot.amp.AmpPanel28;
import com.soltarix.android.amplitube.slot.amp.AmpPanel29;
import com.soltarix.android.amplitube.slot.amp.AmpPanel30;
import com.soltarix.android.amplitube.slot.amp.AmpPanel31;
import com.soltarix.android.amplitube.slot.amp.AmpPanel32;
import com.soltarix.android.amplitube.slot.amp.AmpPanel33;
import com.soltarix.android.amplitube.slot.amp.AmpPanel34;
import com.soltarix.android.amplitube.slot.amp.AmpPanel35;
import com.soltarix.android.amplitube.slot.stomp.ChorusStompView;
import com.soltarix.android.amplitube.slot.stomp.CompressorStompView;
import com.soltarix.android.amplitube.slot.stomp.DelayStompView;
import com.soltarix.android.amplitube.slot.stomp.DistortStompView;
import com.soltarix.android.amplitube.slot.stomp.EmptyStompView;
import com.soltarix.android.amplitube.slot.stomp.EnvFilterStompView;
import com.soltarix.android.amplitube.slot.stomp.FlangerStompView;
import com.soltarix.android.amplitube.slot.stomp.FuzzStompView;
import com.soltarix.android.amplitube.slot.stomp.GraphEqStompView;
import com.soltarix.android.amplitube.slot.stomp.LimiterStompView;
import com.soltarix.android.amplitube.slot.stomp.NoiseFilterStompView;
import com.soltarix.android.amplitube.slot.stomp.OctaveStompView;
import com.soltarix.android.amplitube.slot.stomp.OverdriveStompView;
import com.soltarix.android.amplitube.slot.stomp.ParEqStompView;
import com.soltarix.android.amplitube.slot.stomp.PhazerStompView;
import com.soltarix.android.amplitube.slot.stomp.ReverbStompView;
import com.soltarix.android.amplitube.slot.panel.SlotPanel;
import com.soltarix.android.amplitube.slot.stomp.StompPanel43;
import com.soltarix.android.amplitube.slot.stomp.StompPanel44;
import com.soltarix.android.amplitube.slot.stomp.StompPanel51;
import com.soltarix.android.amplitube.slot.stomp.WahStompView;
import com.soltarix.android.amplitube.engine.AppEngine;
import com.soltarix.android.amplitube.engine.AppEngineListener;
import com.soltarix.android.amplitube.widget.ButtonSelector;
import com.soltarix.android.amplitubeua.R;
import com.soltarix.android.globalmenu.GlobalMenuManager;

import java.util.ArrayList;

public class StompSlotFragment extends Fragment implements AppEngineListener
{
  public StompSlotFragment()
  {
  	// On the newInstance path setArguments runs only after this constructor returns, so args is
  	// null here and slotNumber stays 0 until onCreateView reads it.
  	Bundle args = getArguments();
  	if (args != null)
  		slotNumber = args.getInt("SLOT_NUMBER", 0);
  	// -1 means no effect is shown yet; any real code from onEffectChanged differs from it, so the
  	// first change for this slot is never skipped.
  	currentEffect = -1;
  	selectedEffect = -1;
  	// The engine is taken from the application singleton once, at construction, and reused for
  	// listener registration and slot changes.
  	engine = MainApp.getInstance().getEngine();
  	addedEffects = new ArrayList<>();
  }

	/**
	 * Stores the slot index as the SLOT_NUMBER argument, which the framework keeps when it
	 * re-creates the fragment.
	 */
	public static StompSlotFragment newInstance(int index)
	{
  	StompSlotFragment f = new StompSlotFragment();
  	Bundle args = new Bundle();
  	args.putInt("SLOT_NUMBER", index);
    f.setArguments(args);
    return f;
	}
	
	/**
	 * Of the engine callbacks, only onEffectParamChanged and onEffectChanged act; this one and the
	 * float and string ones are left empty.
	 */
	@Override
	public final void onEffectParamUpdated(int slot, int param, float value)
	{
	}

	@Override
	public final void onEffectParamChanged(int slot, int param, float value)
	{
		// Reloads the panel when param 1 of this slot is reported with a value equal to the
		// current effect code, compared as a float; for example currentEffect 46 with value 46.0f
		// reloads, 45.0f does not.
		if ((slot == slotNumber) && (param == 1) && (currentEffect == value))
			currentView.reload();
	}

	@Override
	public final void onEffectChanged(int slot, int effect)
	{
		// Events for other slots, or ones repeating the effect already shown, change nothing.
		if ((slot != slotNumber) || (currentEffect == effect))
			return;
		currentEffect = effect;
		// The selector highlight follows the engine even when the panel below is kept.
		stompSelector.setSelected(effect);
		// A panel is rebuilt only when none exists or its own effect type differs from the new
		// code.
		if ((currentView == null) || (currentView.getEffectType() != effect))
		{
			if (currentView != null)
			{
				// The old panel is paused before it is released, then the container is emptied so
				// only the new panel's view remains.
				currentView.pause();
				currentView.release();
			}
			container.removeAllViews();
			// 16-35 are amp panels, 36-55 stomp panels
			SlotPanel panel = null;
			switch (effect)
			{
			case 16:
				panel = new AmpPanel16(inflater, slotNumber);
				break;
			case 17:
				panel = new AmpPanel17(inflater, slotNumber);
				break;
			case 18:
				panel = new AmpPanel18(inflater, slotNumber);
				break;
			case 19:
				panel = new AmpPanel19(inflater, slotNumber);
				break;
			case 20:
				panel = new AmpPanel20(inflater, slotNumber);
				break;
			case 21:
				panel = new AmpPanel21(inflater, slotNumber);
				break;
			case 22:
				panel = new AmpPanel22(inflater, slotNumber);
				break;
			case 23:
				panel = new AmpPanel23(inflater, slotNumber);
				break;
			case 24:
				panel = new AmpPanel24(inflater, slotNumber);
				break;
			case 25:
				panel = new AmpPanel25(inflater, slotNumber);
				break;
			case 26:
				panel = new AmpPanel26(inflater, slotNumber);
				break;
			case 27:
				panel = new AmpPanel27(inflater, slotNumber);
				break;
			case 28:
				panel = new AmpPanel28(inflater, slotNumber);
				break;
			case 29:
				panel = new AmpPanel29(inflater, slotNumber);
				break;
			case 30:
				panel = new AmpPanel30(inflater, slotNumber);
				break;
			case 31:
				panel = new AmpPanel31(inflater, slotNumber);
				break;
			case 32:
				panel = new AmpPanel32(inflater, slotNumber);
				break;
			case 33:
				panel = new AmpPanel33(inflater, slotNumber);
				break;
			case 34:
				panel = new AmpPanel34(inflater, slotNumber);
				break;
			case 35:
				panel = new AmpPanel35(inflater, slotNumber);
				break;
			case 36:
				panel = new EmptyStompView(inflater, slotNumber);
				break;
			case 37:
				panel = new ChorusStompView(inflater, slotNumber);
				break;
			case 38:
				panel = new CompressorStompView(inflater, slotNumber);
				break;
			case 39:
				panel = new DelayStompView(inflater, slotNumber);
				break;
			case 40:
				panel = new DistortStompView(inflater, slotNumber);
				break;
			case 41:
				panel = new FlangerStompView(inflater, slotNumber);
				break;
			case 42:
				panel = new PhazerStompView(inflater, slotNumber);
				break;
			case 43:
				panel = new StompPanel43(inflater, slotNumber);
				break;
			case 44:
				panel = new StompPanel44(inflater, slotNumber);
				break;
			case 45:
				panel = new WahStompView(inflater, slotNumber);
				break;
			case 46:
				panel = new OverdriveStompView(inflater, slotNumber);
				break;
			case 47:
				panel = new FuzzStompView(inflater, slotNumber);
				break;
			case 48:
				panel = new OctaveStompView(inflater, slotNumber);
				break;
			case 49:
				panel = new EnvFilterStompView(inflater, slotNumber);
				break;
			case 50:
				panel = new NoiseFilterStompView(inflater, slotNumber);
				break;
			case 51:
				panel = new StompPanel51(inflater, slotNumber);
				break;
			case 52:
				panel = new LimiterStompView(inflater, slotNumber);
				break;
			case 53:
				panel = new ReverbStompView(inflater, slotNumber);
				break;
			case 54:
				panel = new ParEqStompView(inflater, slotNumber);
				break;
			case 55:
				panel = new GraphEqStompView(inflater, slotNumber);
				break;
			// Codes outside 16 to 55 leave panel null, so the container stays empty and
			// currentView becomes null.
			default:
				break;
			}
			currentView = panel;
			if (currentView != null)
			{
				// A panel built while the fragment is paused is not resumed here; onResume resumes
				// it later.
				if (resumed)
					currentView.resume();
				container.addView(currentView.getView());
				// Each new panel gets its own PanelListener bound to this fragment.
				currentView.setListener(new PanelListener(this));
			}
		}
	}

	@Override
	public final void onFloatParamUpdated(int slot, float value)
	{
	}

	@Override
	public final void onFloatParamChanged(int slot, float value)
	{
	}

	@Override
	public final void onStringParamChanged(int slot, int effect, int param, String str)
	{
	}

	/**
	 * Index of the slot this fragment edits; passed to every panel and used to filter engine
	 * events.
	 */
	protected int slotNumber;
	protected ButtonSelector stompSelector;
	protected AppEngine engine;
	/**
	 * Written and read by SlotSelectListener through setSlotNumber and getSlotNumber; starts at
	 * -1.
	 */
	public int selectedEffect;
	private ViewGroup container;
	/**
	 * Kept from onCreateView so onEffectChanged can inflate panels later, outside view creation.
	 */
	private LayoutInflater inflater;
	private int currentEffect;
	private SlotPanel currentView;
	/**
	 * True between onResume and onPause; decides whether a newly built panel is resumed at once.
	 */
	private boolean resumed;
	protected ArrayList<Integer> addedEffects;
	/**
	 * Context of the inflated view, set in onCreateView; the store and menu openers use it, so
	 * they need the view to exist first.
	 */
	protected Context context;

	/**
	 * Needs slotNumber set already, since refreshStomps asks the engine for this slot's modules.
	 */
	protected void setupViews(View view)
	{
		stompSelector = new ButtonSelector(getActivity(), view.findViewById(R.id.stomp_selector));
		HorizontalScrollView scrollView = view.findViewById(R.id.horizontalScrollView1);
		stompSelector.setScrollView(scrollView);
		refreshStomps();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		this.inflater = inflater;
		View view = inflater.inflate(R.layout.slot_stomp, container, false);
		context = view.getContext();
		this.container = view.findViewById(R.id.stomp_container);
		// A view built again starts empty, so the old panel is released and the next
		// onEffectChanged builds one for this container.
		if (currentView != null)
			currentView.release();
		currentView = null;
		// Resetting to -1 means the next onEffectChanged is not skipped as unchanged, even for the
		// effect shown before, so the fresh container gets a panel.
		currentEffect = -1;
		// The argument is read again here because the constructor ran before arguments were
		// attached.
		Bundle args = getArguments();
		if (args != null)
			slotNumber = args.getInt("SLOT_NUMBER", 0);
		// Must follow the slotNumber read above, because the selector's buttons come from the
		// engine's module list for this slot.
		setupViews(view);
		return view;
	}

	@Override
	public void onPause()
	{
		super.onPause();
		// After pausing the panel the fragment stops listening, so engine events reach it only
		// between onResume and onPause.
		resumed = false;
		if (currentView != null)
			currentView.pause();
		engine.removeListener(this);
	}

	/**
	 * Called by SlotSelectListener when an unpurchased effect is tapped; like the other openers it
	 * relies on context from onCreateView.
	 */
	public final void openStompStore()
	{
		GlobalMenuManager.getInstance().openUrl(context, "appurl://store-stomp.html");
	}

	public final void openAmpStore()
	{
		GlobalMenuManager.getInstance().openUrl(context, "appurl://store-amp.html");
	}
	
	public final void openGlobalMenu()
	{
		GlobalMenuManager.getInstance().open(context);
	}
	
	/**
	 * Rebuilds the button row from scratch with a fresh SlotSelectListener; the selected button is
	 * set separately, as onResume does right after calling this.
	 */
	public void refreshStomps()
	{
		stompSelector.clearButtons();
		stompSelector.reset();
		stompSelector.setCallback(new SlotSelectListener(this));
		ArrayList<Integer> list = engine.getModulesForSlot(slotNumber);
		addedEffects.clear();
		for (int i = 0; i < list.size(); i++)
		{
			int m = list.get(i);
			// Each code is handled once; for example a list of 37, 37, 43, 53 yields buttons for
			// 37 and 53 and leaves addedEffects holding 37, 43 and 53.
			if (!addedEffects.contains(m))
			{
				switch (m)
				{
				case 36:
					stompSelector.addEffectButton(R.drawable.selector_enabled_stomp_empty_off, R.drawable.selector_enabled_stomp_empty_on, R.drawable.selector_enabled_stomp_empty_off, m);
					break;
				case 37:
					stompSelector.addEffectButton(R.drawable.selector_enabled_stomp_chorus_off, R.drawable.selector_enabled_stomp_chorus_on, R.drawable.selector_disabled_stomp_chorus, m);
					break;
				case 38:
					stompSelector.addEffectButton(R.drawable.selector_enabled_stomp_compressor_off, R.drawable.selector_enabled_stomp_compressor_on, R.drawable.selector_disabled_stomp_compressor, m);
					break;
				case 39:
					stompSelector.addEffectButton(R.drawable.selector_enabled_stomp_delay_off, R.drawable.selector_enabled_stomp_delay_on, R.drawable.selector_enabled_stomp_delay_off, m); 
					break;
				case 40:
					stompSelector.addEffectButton(R.drawable.selector_enabled_stomp_distort_off, R.drawable.selector_enabled_stomp_distort_on, R.drawable.selector_disabled_stomp_distort, m); 
					break;
				case 41:
					stompSelector.addEffectButton(R.drawable.selector_enabled_stomp_flanger_off, R.drawable.selector_enabled_stomp_flanger_on, R.drawable.selector_disabled_stomp_flanger, m); 
					break;
				case 42:
					stompSelector.addEffectButton(R.drawable.selector_enabled_stomp_phazer_off, R.drawable.selector_enabled_stomp_phazer_on, R.drawable.selector_disabled_stomp_phazer, m); 
					break;
				case 45:
					stompSelector.addEffectButton(R.drawable.selector_enabled_stomp_wah_off, R.drawable.selector_enabled_stomp_wah_on, R.drawable.selector_disabled_stomp_wah, m); 
					break;
				case 46:
					stompSelector.addEffectButton(R.drawable.selector_enabled_stomp_overdrive_off, R.drawable.selector_enabled_stomp_overdrive_on, R.drawable.selector_disabled_stomp_overdrive, m); 
					break;
				case 47:
					stompSelector.addEffectButton(R.drawable.selector_enabled_stomp_fuzz_off, R.drawable.selector_enabled_stomp_fuzz_on, R.drawable.selector_disabled_stomp_fuzz, m); 
					break;
				case 48:
					stompSelector.addEffectButton(R.drawable.selector_enabled_stomp_octave_off, R.drawable.selector_enabled_stomp_octave_on, R.drawable.selector_disabled_stomp_octave, m); 
					break;
				case 49:
					stompSelector.addEffectButton(R.drawable.selector_enabled_stomp_envfilter_off, R.drawable.selector_enabled_stomp_envfilter_on, R.drawable.selector_disabled_stomp_envfilter, m); 
					break;
				case 50:
					stompSelector.addEffectButton(R.drawable.selector_enabled_stomp_noisefilter_off, R.drawable.selector_enabled_stomp_noisefilter_on, R.drawable.selector_disabled_stomp_noisefilter, m); 
					break;
				case 52:
					stompSelector.addEffectButton(R.drawable.selector_enabled_stomp_limiter_off, R.drawable.selector_enabled_stomp_limiter_on, R.drawable.selector_disabled_stomp_limiter, m); 
					break;
				case 53:
					stompSelector.addEffectButton(R.drawable.selector_enabled_stomp_reverb_off, R.drawable.selector_enabled_stomp_reverb_on, R.drawable.selector_disabled_stomp_reverb, m); 
					break;
				case 54:
					stompSelector.addEffectButton(R.drawable.selector_enabled_stomp_pareq_off, R.drawable.selector_enabled_stomp_pareq_on, R.drawable.selector_disabled_stomp_pareq, m); 
					break;
				case 55:
					stompSelector.addEffectButton(R.drawable.selector_enabled_stomp_grapheq_off, R.drawable.selector_enabled_stomp_grapheq_on, R.drawable.selector_disabled_stomp_grapheq, m); 
					break;
				// Codes with no case here, such as 43, 44, 51 or any amp code, get no button but
				// are still recorded below.
				default:
					break;
				}
				addedEffects.add(m);
			}
		}
	}
	
	/**
	 * Does nothing when no panel exists, for example after an effect code outside 16 to 55.
	 */
	public final void refreshCurrentView()
	{
		if (currentView != null)
			currentView.refresh();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		resumed = true;
		// The listener is added before the engine is asked to update this slot, so any event that
		// request sends is received.
		engine.addListener(this);
		engine.updateSlotEffect(slotNumber);
		// Buttons are rebuilt before the highlight is set to the shown effect, which may still be
		// -1 if no effect has arrived yet.
		refreshStomps();
		stompSelector.setSelected(currentEffect);
		// Publishes this slot's effect code to the application singleton, the same value the
		// selector now highlights.
		MainApp.getInstance().currentEffect = currentEffect;
		if (currentView != null)
			currentView.resume();
	}
}
