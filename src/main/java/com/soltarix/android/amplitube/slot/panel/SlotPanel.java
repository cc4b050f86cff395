/*
 * Base for a slot's panel: each subclass sets view and returns its module id, and controls
 * register with it. A change from a control goes through onValueChanged to every control on that
 * parameter, then to the PanelListener. The reverse direction is reload, which pulls values from
 * MainApp's engine on refresh and resume. release cuts both links, so a released panel neither
 * updates controls nor reaches the engine.
 */
package com.soltarix.android.amplitube.slot.panel;

import android.view.LayoutInflater;
import android.view.View;

import com.soltarix.android.amplitube.activity.MainApp;
import com.soltarix.android.amplitube.engine.AppEngine;
import com.soltarix.android.amplitube.slot.PanelListener;
import com.soltarix.android.amplitube.widget.Control;

import java.util.ArrayList;

/** The panel of the module a slot holds; each subclass inflates its view into view. */
public abstract class SlotPanel
{
  /**
   * Each subclass constructor sets this after super returns, so it is null while the base
   * constructor runs; the inflater passed to the base is not used there.
   */
  protected View view;
  protected final int slotNumber;
  private final ArrayList<Control> controls = new ArrayList<>();
  private PanelListener listener;

  public SlotPanel(LayoutInflater inflater, int slotNumber)
  {
    this.slotNumber = slotNumber;
  }

  public View getView()
  {
    return view;
  }

  public abstract int getEffectType();

  public void registerControl(Control control)
  {
    controls.add(control);
  }

  public void setListener(PanelListener listener)
  {
    this.listener = listener;
  }

  /** A control's change: every control of that parameter shows it, and the engine gets it. */
  public void onValueChanged(int param, float value)
  {
    // The control that reported the change matches its own parameter, so it is set again along
    // with the others.
    for (Control control : controls)
      if (control.getParameter() == param)
        control.setValue(value);
    // With no listener set, or after release, a change only updates the controls and never reaches
    // the engine.
    if (listener != null)
      listener.onValueChanged(param, value);
  }

  /** Each control takes its parameter's value from the engine. */
  public void reload()
  {
    // MainApp.onCreate must have run first, because the engine comes from its static instance.
    AppEngine engine = MainApp.getInstance().getEngine();
    for (Control control : controls)
      control.setValue(engine.getEffectParam(slotNumber, control.getParameter()));
  }

  public void refresh()
  {
    reload();
  }

  public void resume()
  {
    reload();
  }

  /** Nothing on a panel runs between resume and pause: its controls only follow the engine. */
  public void pause()
  {
  }

  public void release()
  {
    // Controls registered after this still work, but their changes stay local until a new listener
    // is set.
    controls.clear();
    listener = null;
  }
}
