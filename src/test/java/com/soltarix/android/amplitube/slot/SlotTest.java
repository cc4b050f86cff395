/*
 * Base for the slot tests: before each test it launches MainActivity through Robolectric and keeps
 * the app's shared engine and the two slot fragments found by layout id. Helpers reach into a
 * fragment's selector, its current panel and the intents the activity started. recordSelections
 * swaps a fragment's engine so a test can see which selection call a tap made.
 */
package com.soltarix.android.amplitube.slot;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.soltarix.android.amplitube.activity.MainActivity;
import com.soltarix.android.amplitube.activity.MainApp;
import com.soltarix.android.amplitube.engine.AppEngine;
import com.soltarix.android.amplitube.slot.panel.SlotPanel;
import com.soltarix.android.amplitubeua.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Starts the app as its launcher does; the slots' tests share what they look at. */
@RunWith(RobolectricTestRunner.class)
public abstract class SlotTest
{
  protected ActivityController<MainActivity> controller;
  protected MainActivity activity;
  protected AppEngine engine;
  protected StompSlotFragment stompSlot;
  protected StompSlotFragment ampSlot;
  /** What the handlers asked of a recording engine, for the demo-mode tests. */
  protected final List<String> calls = new ArrayList<>();

  @Before
  public void start()
  {
    // setup() drives the activity through create, start and resume, so the fragments have their
    // views and panels before any test body runs.
    controller = Robolectric.buildActivity(MainActivity.class).setup();
    activity = controller.get();
    engine = MainApp.getInstance().getEngine();
    // The amp slot is also cast to StompSlotFragment, so this holds only while AmpSlot2Fragment
    // extends it.
    stompSlot = (StompSlotFragment)activity.getFragmentManager().findFragmentById(R.id.stomp_slot);
    ampSlot = (StompSlotFragment)activity.getFragmentManager().findFragmentById(R.id.amp_slot);
  }

  protected static SlotPanel panel(StompSlotFragment fragment) throws Exception
  {
    // Reads the private field by name, so renaming currentView makes every caller throw
    // NoSuchFieldException. A slot with no panel gives null here.
    Field field = StompSlotFragment.class.getDeclaredField("currentView");
    field.setAccessible(true);
    return (SlotPanel)field.get(fragment);
  }

  protected static ViewGroup selector(StompSlotFragment fragment)
  {
    return fragment.getView().findViewById(R.id.stomp_selector);
  }

  protected static List<String> words(ViewGroup buttons)
  {
    List<String> words = new ArrayList<>();
    for (int i = 0; i < buttons.getChildCount(); i++)
      words.add(((Button)buttons.getChildAt(i)).getText().toString());
    return words;
  }

  protected static View button(StompSlotFragment fragment, int id)
  {
    // findViewWithTag compares with equals, so only a button tagged with an Integer of this value
    // matches. With no match it gives null, and a following performClick throws.
    return selector(fragment).findViewWithTag(id);
  }

  protected String openedUrl()
  {
    // Each call takes the next started intent off Robolectric's queue, so a test reads one per
    // tap, in order; with none queued it gives null.
    Intent intent = shadowOf(activity).getNextStartedActivity();
    return (intent == null) ? null : intent.getDataString();
  }

  /** Replaces the fragment's engine with one that only records the two selection calls. */
  protected void recordSelections(StompSlotFragment fragment)
  {
    // The field is set directly on the fragment. Methods not overridden keep AppEngine's
    // behaviour, and the test's engine field still points at the app's engine, not this one.
    fragment.engine = new AppEngine()
    {
      @Override
      public void setSlotEffect(int slot, int effect)
      {
        calls.add("set " + effect);
      }

      @Override
      public void setDemoModeSelectEffect(int slot, int effect)
      {
        calls.add("demo " + effect);
      }
    };
  }
}
