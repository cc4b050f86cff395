/*
 * Exercises stomp slot 0: its selector labels and highlight, purchase and demo gating of taps, and
 * how a module change swaps panels in the container. It also checks that the slot catches up after
 * a pause or a rebuilt view. Effect ids arrive as button tags and as onEffectChanged arguments,
 * and parameter 1 of slot 0 reads back the current id.
 */
package com.soltarix.android.amplitube.slot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.soltarix.android.amplitube.activity.MainApp;
import com.soltarix.android.amplitube.slot.amp.AmpPanel16;
import com.soltarix.android.amplitube.slot.panel.SlotPanel;
import com.soltarix.android.amplitube.slot.stomp.ChorusStompView;
import com.soltarix.android.amplitube.slot.stomp.EmptyStompView;
import com.soltarix.android.amplitube.slot.stomp.WahStompView;
import com.soltarix.android.amplitubeua.R;
import com.soltarix.android.purchase.PurchaseManager;

import java.util.Arrays;

import org.junit.Test;

public class StompSlotTest extends SlotTest
{
  @Test
  public void selectorHasOneLabelledButtonPerStompAndTheSlotsModuleSelected()
  {
    // The pause and resume come first, so the highlight must survive the refresh on resume; 36 is
    // the id that parameter 1 holds at start.
    controller.pause().resume();
    assertEquals(Arrays.asList("empty", "chorus", "compressor", "delay", "distort", "flanger", "phazer", "wah",
      "overdrive", "fuzz", "octave", "envfilter", "noisefilter", "limiter", "reverb", "pareq", "grapheq"),
      words(selector(stompSlot)));
    assertTrue(button(stompSlot, 36).isSelected());
    assertFalse(button(stompSlot, 37).isSelected());
  }

  @Test
  public void picksAreGatedByPurchases() throws Exception
  {
    engine.setPresetName("saved");
    // With nothing bought, tag 41 opens the stomp store page and tag 40 opens the menu instead;
    // neither changes the effect or the preset name.
    button(stompSlot, 41).performClick();
    assertEquals("appurl://store-stomp.html", openedUrl());
    button(stompSlot, 40).performClick();
    assertEquals("appurl://menu.html", openedUrl());
    assertEquals(36, (int)engine.getEffectParam(0, 1));
    assertEquals("saved", engine.getPresetName());

    PurchaseManager.getInstance(activity).setPurchased("chorus");
    button(stompSlot, 37).performClick();
    assertEquals(37, (int)engine.getEffectParam(0, 1));
    assertEquals(ChorusStompView.class, panel(stompSlot).getClass());
    assertTrue(button(stompSlot, 37).isSelected());
    assertFalse(button(stompSlot, 36).isSelected());
    // selectedEffect holds the button's index in the selector, 1 here, not its tag 37.
    assertEquals(1, stompSlot.selectedEffect);
    assertNull(engine.getPresetName());
  }

  @Test
  public void demoModePicksGoByTheCatalog()
  {
    MainApp.getInstance().demoMode = true;
    engine.setPresetName("saved");
    recordSelections(stompSlot);
    // Three taps make two engine calls: 39 goes to setSlotEffect and 46 to
    // setDemoModeSelectEffect. Tag 40 makes no call and opens the menu.
    button(stompSlot, 39).performClick();
    button(stompSlot, 46).performClick();
    button(stompSlot, 40).performClick();
    assertEquals(Arrays.asList("set 39", "demo 46"), calls);
    assertEquals("appurl://menu.html", openedUrl());
    assertNull(engine.getPresetName());
  }

  @Test
  public void moduleChangeBuildsItsPanelAndReleasesTheOld() throws Exception
  {
    ViewGroup container = stompSlot.getView().findViewById(R.id.stomp_container);
    // The stomp slot accepts an amp id as well and builds the amp panel for it.
    stompSlot.onEffectChanged(0, 16);
    SlotPanel amp = panel(stompSlot);
    assertEquals(AmpPanel16.class, amp.getClass());
    // The same id again keeps the existing panel instance rather than building a new one.
    stompSlot.onEffectChanged(0, 16);
    assertSame(amp, panel(stompSlot));

    stompSlot.onEffectChanged(0, 45);
    assertEquals(WahStompView.class, panel(stompSlot).getClass());
    // Exactly one child stays in the container, so the old panel's view was removed when the new
    // one went in.
    assertEquals(1, container.getChildCount());
    assertSame(panel(stompSlot).getView(), container.getChildAt(0));
    // The released panel's controls no longer reach the engine.
    ((ViewGroup)amp.getView().findViewById(R.id.amp_cab_selector)).getChildAt(0).performClick();
    // Parameter 60 of slot 0 stays 0 after that click.
    assertEquals(0, engine.getEffectParam(0, 60), 0);

    // An id with no panel leaves currentView null and the container empty.
    stompSlot.onEffectChanged(0, 99);
    assertNull(panel(stompSlot));
    assertEquals(0, container.getChildCount());
  }

  @Test
  public void pausedSlotCatchesUpOnResume() throws Exception
  {
    // While paused, the slot does not follow the engine's change. On resume it builds the panel
    // for 53 and highlights that button.
    controller.pause();
    engine.setSlotEffect(0, 53);
    assertEquals(EmptyStompView.class, panel(stompSlot).getClass());
    controller.resume();
    assertEquals(53, panel(stompSlot).getEffectType());
    assertTrue(button(stompSlot, 53).isSelected());
  }

  @Test
  public void slotViewBuiltAgainGetsItsPanel() throws Exception
  {
    // commitNow runs each transaction at once. Detach and attach destroy and rebuild the
    // fragment's view, and the current panel's view must land in the new container exactly once.
    activity.getFragmentManager().beginTransaction().detach(stompSlot).commitNow();
    activity.getFragmentManager().beginTransaction().attach(stompSlot).commitNow();
    ViewGroup container = stompSlot.getView().findViewById(R.id.stomp_container);
    assertEquals(1, container.getChildCount());
    assertSame(panel(stompSlot).getView(), container.getChildAt(0));
  }
}
