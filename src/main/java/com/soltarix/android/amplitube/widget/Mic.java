/*
 * Shows one panel parameter, scaled 0..1, on a SeekBar and reports user moves back to the panel.
 * The panel calls setParameter and setDelegate first, and setDelegate must come before the first
 * user move. After that, setValue maps a value onto progress, and a user move reports progress
 * over max under that parameter number.
 */
package com.soltarix.android.amplitube.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import com.soltarix.android.amplitube.slot.panel.SlotPanel;

/** The mic position, 0..1, as a slider. */
public class Mic extends SeekBar implements Control, SeekBar.OnSeekBarChangeListener
{
  private int parameter;
  private SlotPanel delegate;

  public Mic(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    // The bar listens to itself, so calling setOnSeekBarChangeListener again anywhere would
    // replace this listener and cut the panel off from user moves.
    setOnSeekBarChangeListener(this);
  }

  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
  {
    // Only a move by the user is handed on; setValue only shows the value.
    if (fromUser)
      delegate.onValueChanged(parameter, progress / (float)getMax());
  }

  @Override
  public void onStartTrackingTouch(SeekBar seekBar)
  {
  }

  @Override
  public void onStopTrackingTouch(SeekBar seekBar)
  {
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

  @Override
  public void setDelegate(SlotPanel delegate)
  {
    this.delegate = delegate;
  }

  @Override
  public void setValue(float value)
  {
    // Rounds to the nearest step: with max 100, 0.5 gives progress 50 and 0.123 gives 12.
    setProgress(Math.round(value * getMax()));
  }
}
