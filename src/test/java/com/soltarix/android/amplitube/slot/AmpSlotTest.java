/*
 * Checks the amp slot, slot 2, against the app's live engine: its twenty labelled buttons,
 * purchase and demo gating of taps, the cabinet selector and mic writing parameters 60 and 61, and
 * the panel's controls reloading from the engine. Parameter 1 of slot 2 reads back the current
 * effect id, and whether the preset name survives shows whether a pick went through.
 */
package com.soltarix.android.amplitube.slot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soltarix.android.amplitube.activity.MainApp;
import com.soltarix.android.amplitube.slot.amp.AmpPanel18;
import com.soltarix.android.amplitube.widget.Mic;
import com.soltarix.android.amplitubeua.R;
import com.soltarix.android.purchase.PurchaseManager;

import java.util.Arrays;

import org.junit.Test;

public class AmpSlotTest extends SlotTest
{
  @Test
  public void ampSlotShowsTwentyLabelledAmpButtons()
  {
    // The labels are compared child by child, so a reordered selector fails even with the same set
    // of words.
    assertEquals(Arrays.asList("clean", "crunch", "lead", "metal", "bass", "metalw", "slo100", "b15r", "tverb200",
      "reverb50", "tterror", "ad30", "59bassman", "65twin", "supersonic", "65deluxereverb", "afd100", "jcmslash",
      "jhgold", "jhdual"), words(selector(ampSlot)));
  }

  @Test
  public void picksAreGatedByPurchases() throws Exception
  {
    engine.setPresetName("saved");
    // Before any purchase here, tag 19 opens the amp store page and leaves both the current
    // effect, 16, and the preset name unchanged.
    button(ampSlot, 19).performClick();
    assertEquals("appurl://store-amp.html", openedUrl());
    assertEquals(16, (int)engine.getEffectParam(2, 1));
    assertEquals("saved", engine.getPresetName());

    // The test expects buying "lead" to unlock tag 18; that pick then builds AmpPanel18,
    // highlights its button and clears the preset name, unlike the refused tap above.
    PurchaseManager.getInstance(activity).setPurchased("lead");
    button(ampSlot, 18).performClick();
    assertEquals(AmpPanel18.class, panel(ampSlot).getClass());
    assertTrue(button(ampSlot, 18).isSelected());
    assertNull(engine.getPresetName());
  }

  @Test
  public void demoModePicksGoByTheCatalog()
  {
    // The slot reads demoMode at tap time and nothing is bought. The recording engine shows which
    // selection call each tap made: tag 17 goes to setSlotEffect, tag 20 to
    // setDemoModeSelectEffect.
    MainApp.getInstance().demoMode = true;
    engine.setPresetName("saved");
    recordSelections(ampSlot);
    button(ampSlot, 17).performClick();
    button(ampSlot, 20).performClick();
    assertEquals(Arrays.asList("set 17", "demo 20"), calls);
    assertNull(engine.getPresetName());
  }

  @Test
  public void cabinetAndMicWriteTheirParametersAndShowThem() throws Exception
  {
    View view = panel(ampSlot).getView();
    ViewGroup cabinets = view.findViewById(R.id.amp_cab_selector);
    TextView icon = view.findViewById(R.id.amp_cab_icon);
    // Child 13 is expected to write 225 to parameter 60, and the last test maps 224 to child 12.
    // Together they pin one cabinet value per child in order. The highlight also moves off child
    // 0, and the icon text follows.
    cabinets.getChildAt(13).performClick();
    assertEquals(225, engine.getEffectParam(2, 60), 0);
    assertTrue(cabinets.getChildAt(13).isSelected());
    assertFalse(cabinets.getChildAt(0).isSelected());
    assertEquals("hendrix_4x12", icon.getText().toString());

    Mic mic = view.findViewById(R.id.amp_mic);
    // SeekBar treats a key press as a user move, so it passes the fromUser check in Mic and
    // reaches the engine. The written value is progress over 100, the bar's max here.
    mic.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
    assertEquals(mic.getProgress() / 100f, engine.getEffectParam(2, 61), 0);
    assertTrue(mic.getProgress() > 0);
  }

  @Test
  public void shownModuleEventReloadsThePanelFromTheEngine() throws Exception
  {
    View view = panel(ampSlot).getView();
    engine.setEffectParam(2, 60, 224);
    engine.setEffectParam(2, 61, 0.5f);
    // After a parameter-1 event naming 17, the original view's cabinet icon reads empty.
    // setSlotEffect(2, 16) then fills that same view from the engine values 224 and 0.5 set above.
    ampSlot.onEffectParamChanged(2, 1, 17);
    assertEquals("", ((TextView)view.findViewById(R.id.amp_cab_icon)).getText().toString());
    engine.setSlotEffect(2, 16);
    assertEquals("hendrix_2x15", ((TextView)view.findViewById(R.id.amp_cab_icon)).getText().toString());
    assertTrue(((ViewGroup)view.findViewById(R.id.amp_cab_selector)).getChildAt(12).isSelected());
    // Mic.setValue turns 0.5 times max 100 into progress 50.
    assertEquals(50, ((Mic)view.findViewById(R.id.amp_mic)).getProgress());
  }
}
