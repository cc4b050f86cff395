/*
 * A text view that acts as a control: when the panel calls setValue, it turns the stored float
 * into an id and shows that id's name from EffectNames.
 */
package com.soltarix.android.amplitube.widget;

import android.content.Context;
import android.support.v4.app.EffectNames;
import android.util.AttributeSet;
import android.widget.TextView;

import com.soltarix.android.amplitube.slot.panel.SlotPanel;

/** The cab icon: shows the word of the cabinet its parameter holds. */
public class Cab extends TextView implements Control
{
  private int parameter;

  public Cab(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  @Override
  public void setParameter(int parameter)
  {
    this.parameter = parameter;
  }

  @Override
  public int getParameter()
  {
    return parameter;
  }

  /** The icon only shows the cabinet, so it has nothing to hand to the panel. */
  @Override
  public void setDelegate(SlotPanel delegate)
  {
  }

  @Override
  public void setValue(float value)
  {
    // The cast truncates the value. For ids outside both ranges, or for 43, 44 and 51, the name is
    // null and the view shows no text.
    setText(EffectNames.getName((int)value));
  }
}
