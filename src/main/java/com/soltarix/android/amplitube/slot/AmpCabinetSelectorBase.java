/*
 * Builds the cabinet-picker controls for a slot panel: a ButtonSelector filled with nineteen
 * cabinet buttons inside R.id.amp_cab_selector, plus optional mic and cab widgets. Each control
 * gets a parameter number and this panel as its delegate, and is then handed to registerControl.
 * The button row and the cab icon share parameter 60, while the mic uses 61.
 */
package com.soltarix.android.amplitube.slot;

import android.view.LayoutInflater;

import com.soltarix.android.amplitube.slot.panel.SlotPanel;
import com.soltarix.android.amplitube.widget.Cab;
import com.soltarix.android.amplitube.widget.ButtonSelector;
import com.soltarix.android.amplitube.widget.Mic;
import com.soltarix.android.amplitubeua.R;

public abstract class AmpCabinetSelectorBase
  extends SlotPanel
{
  public AmpCabinetSelectorBase(LayoutInflater inflater, int slotNumber)
  {
    super(inflater, slotNumber);
  }
  
  /**
   * This reads the inherited view field, so it may only run once that field holds the inflated
   * layout. view.getContext() is the first call and would throw on a null view.
   */
  protected final void setupCabinets()
  {
    ButtonSelector buttons = new ButtonSelector(view.getContext(), view.findViewById(R.id.amp_cab_selector));
    buttons.setButtonSize(76.0F, 29.0F);
    // The arguments are the off drawable, the on drawable and an integer id. Across these nineteen
    // calls the ids cover 212 to 230, each exactly once, though not in listed order.
    buttons.addCabinetButton(R.drawable.phone_general_cabbuttons_4x12aoff_2x, R.drawable.phone_general_cabbuttons_4x12aon_2x, 214);
    buttons.addCabinetButton(R.drawable.phone_general_cabbuttons_4x12boff_2x, R.drawable.phone_general_cabbuttons_4x12bon_2x, 215);
    buttons.addCabinetButton(R.drawable.phone_general_cabbuttons_2x12off_2x, R.drawable.phone_general_cabbuttons_2x12on_2x, 213);
    buttons.addCabinetButton(R.drawable.phone_general_cabbuttons_1x12off_2x, R.drawable.phone_general_cabbuttons_1x12on_2x, 212);
    buttons.addCabinetButton(R.drawable.phone_general_cabbuttons_1x15off2x, R.drawable.phone_general_cabbuttons_1x15on2x, 218);
    buttons.addCabinetButton(R.drawable.phone_general_cabbuttons_1x15ampegb15woff2x, R.drawable.phone_general_cabbuttons_1x15ampegb15won2x, 217);
    buttons.addCabinetButton(R.drawable.phone_general_cabbuttons_1x10off2x, R.drawable.phone_general_cabbuttons_1x10on2x, 216);
    buttons.addCabinetButton(R.drawable.phone_general_cabbuttons_2x12aoff2x, R.drawable.phone_general_cabbuttons_2x12aon2x, 219);
    buttons.addCabinetButton(R.drawable.phone_general_cabbuttons_2x12ad30off2x, R.drawable.phone_general_cabbuttons_2x12ad30on2x, 220);
    buttons.addCabinetButton(R.drawable.phone_general_cabbuttons_4x10off2x, R.drawable.phone_general_cabbuttons_4x10on2x, 221);
    buttons.addCabinetButton(R.drawable.phone_general_cabbuttons_4x12pvoff2x, R.drawable.phone_general_cabbuttons_4x12pvon2x, 222);
    buttons.addCabinetButton(R.drawable.phone_general_cabbuttons_slash_4x12off_2x, R.drawable.phone_general_cabbuttons_slash_4x12on_2x, 223);
    buttons.addCabinetButton(R.drawable.phone_general_cabbuttons_hendrix_2x15off_2x, R.drawable.phone_general_cabbuttons_hendrix_2x15on_2x, 224);
    buttons.addCabinetButton(R.drawable.phone_general_cabbuttons_hendrix_4x12off_2x, R.drawable.phone_general_cabbuttons_hendrix_4x12on_2x, 225);
    buttons.addCabinetButton(R.drawable.phone_general_cabbuttons_1x12ppcoff_2x, R.drawable.phone_general_cabbuttons_1x12ppcon_2x, 226);
    buttons.addCabinetButton(R.drawable.phone_general_cabbuttons_1x15obcoff_2x, R.drawable.phone_general_cabbuttons_1x15obcon_2x, 227);
    buttons.addCabinetButton(R.drawable.phone_general_cabbuttons_2x12ad30off_2x, R.drawable.phone_general_cabbuttons_2x12ad30on_2x, 228);
    buttons.addCabinetButton(R.drawable.phone_general_cabbuttons_2x12ppcoff_2x, R.drawable.phone_general_cabbuttons_2x12ppcon_2x, 229);
    buttons.addCabinetButton(R.drawable.phone_general_cabbuttons_4x12ppcoff_2x, R.drawable.phone_general_cabbuttons_4x12ppcon_2x, 230);
    
    // The cab icon below gets this same parameter number, so both controls are tied to 60, and the
    // mic is tied to 61.
    buttons.setParameter(60);
    buttons.setDelegate(this);
    registerControl(buttons);
    
    Mic mic = view.findViewById(R.id.amp_mic);
    // findViewById returns null when the layout lacks the id, so the mic is optional, and nothing
    // is registered for it in that case.
    if (mic != null)
    {
      mic.setParameter(61);
      mic.setDelegate(this);
      registerControl(mic);
    }
    // The cab icon is optional in the same way as the mic and is skipped silently when it is
    // absent.
    Cab cab = view.findViewById(R.id.amp_cab_icon);
    if (cab != null)
    {
      cab.setParameter(60);
      cab.setDelegate(this);
      registerControl(cab);
    }
  }
}
