/*
 * Checks what the launcher shows before any tap. Stomp slot 0 has seventeen buttons and an
 * EmptyStompView panel. Amp slot 2 is an AmpSlot2Fragment with twenty buttons, an AmpPanel16 panel
 * and nineteen cabinets.
 */
package com.soltarix.android.amplitube.slot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.ViewGroup;

import com.soltarix.android.amplitube.slot.amp.AmpPanel16;
import com.soltarix.android.amplitube.slot.stomp.EmptyStompView;
import com.soltarix.android.amplitubeua.R;

import org.junit.Test;

public class StartTest extends SlotTest
{
  @Test
  public void launcherShowsStompSlot0AndAmpSlot2WithTheirPanels() throws Exception
  {
    assertEquals(0, stompSlot.slotNumber);
    assertEquals(17, selector(stompSlot).getChildCount());
    assertEquals(EmptyStompView.class, panel(stompSlot).getClass());
    ViewGroup stompContainer = stompSlot.getView().findViewById(R.id.stomp_container);
    // assertSame requires that very panel view to be the container's first child, not merely an
    // equal one.
    assertSame(panel(stompSlot).getView(), stompContainer.getChildAt(0));

    assertEquals(AmpSlot2Fragment.class, ampSlot.getClass());
    assertEquals(2, ampSlot.slotNumber);
    assertEquals(20, selector(ampSlot).getChildCount());
    assertEquals(AmpPanel16.class, panel(ampSlot).getClass());
    ViewGroup cabinets = panel(ampSlot).getView().findViewById(R.id.amp_cab_selector);
    assertEquals(19, cabinets.getChildCount());
  }
}
