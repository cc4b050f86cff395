/*
 * Builds buttons in code inside a given ViewGroup, tags each with its effect or cabinet id, and
 * keeps one of them selected. A click goes first to the SlotCallback and then to the delegate
 * panel as a change of this selector's parameter. In the other direction, setValue from the panel
 * selects the button whose tag equals the value. Each button takes the size current when it is
 * added, so setButtonSize must come before the add calls.
 */
package com.soltarix.android.amplitube.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.app.EffectNames;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;

import com.soltarix.android.amplitube.slot.panel.SlotPanel;

import java.util.ArrayList;

/** A row of effect or cabinet buttons in the given layout, one of them selected. */
public class ButtonSelector implements Control
{
  private final Context context;
  private final ViewGroup layout;
  private final ArrayList<Button> buttons = new ArrayList<>();
  /**
   * Optional; when it is null, selecting a button does not scroll.
   */
  private HorizontalScrollView scrollView;
  private SlotCallback callback;
  private SlotPanel delegate;
  private int parameter;
  /**
   * Both sizes are wrap content until setButtonSize replaces them with pixel values.
   */
  private int buttonWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
  private int buttonHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

  public ButtonSelector(Context context, ViewGroup layout)
  {
    this.context = context;
    this.layout = layout;
  }

  public void setScrollView(HorizontalScrollView scrollView)
  {
    this.scrollView = scrollView;
  }

  public void setCallback(SlotCallback callback)
  {
    this.callback = callback;
  }

  /** In dp, for the buttons added after this call. */
  public void setButtonSize(float width, float height)
  {
    float density = context.getResources().getDisplayMetrics().density;
    // The dp values are rounded to whole pixels: 80 dp gives 160 pixels at density 2.0 and 120
    // pixels at density 1.5.
    buttonWidth = Math.round(width * density);
    buttonHeight = Math.round(height * density);
  }

  public void addCabinetButton(int off, int on, int id)
  {
    // The off image doubles as the disabled image, so a disabled cabinet button looks like an
    // unselected one.
    addEffectButton(off, on, off, id);
  }

  public void addEffectButton(int off, int on, int disabled, final int id)
  {
    Resources res = context.getResources();
    StateListDrawable background = new StateListDrawable();
    // StateListDrawable uses the first state set that matches, so disabled takes priority over
    // selected, and the empty set, added last, covers every other state.
    background.addState(new int[] {-android.R.attr.state_enabled}, res.getDrawable(disabled, null));
    background.addState(new int[] {android.R.attr.state_selected}, res.getDrawable(on, null));
    background.addState(new int[0], res.getDrawable(off, null));
    final Button button = new Button(context);
    button.setBackground(background);
    button.setPadding(0, 0, 0, 0);
    button.setTextColor(Color.WHITE);
    button.setTextSize(10);
    button.setAllCaps(false);
    // This is null for ids without a name, which leaves the button without text.
    button.setText(EffectNames.getName(id));
    // The id is stored as a boxed Integer; setSelected matches it with equals.
    button.setTag(id);
    button.setOnClickListener(v -> {
      if (callback != null)
      {
        // The number passed is the button's position in this row (0 for the first one added), not
        // its id; it changes only if clearButtons rebuilds the row.
        callback.setSlotNumber(buttons.indexOf(button));
        callback.selectEffect(id);
      }
      // The id is sent as the value, so when the parameter is 1 the engine stores the chosen
      // module id.
      if (delegate != null)
        delegate.onValueChanged(parameter, id);
    });
    buttons.add(button);
    layout.addView(button, new ViewGroup.LayoutParams(buttonWidth, buttonHeight));
  }

  /** Selects the button of that id only, and scrolls it into view. */
  public void setSelected(int id)
  {
    for (Button button : buttons)
    {
      // equals compares the Integer tag with the boxed int, so a setValue of 37.0 becomes 37 and
      // matches the button tagged 37. When no tag matches, every button ends up unselected.
      boolean selected = button.getTag().equals(id);
      button.setSelected(selected);
      // getLeft is 0 before the row has been laid out, so an earlier call scrolls to the start
      // instead.
      if (selected && (scrollView != null))
        scrollView.scrollTo(button.getLeft(), 0);
    }
  }

  public void clearButtons()
  {
    // Removes both the list entries and the views, so setSelected and reset no longer reach the
    // old buttons.
    buttons.clear();
    layout.removeAllViews();
  }

  /** Drops the selection and the callback. */
  public void reset()
  {
    // The parameter and delegate stay set, so later clicks still reach the panel but no longer
    // reach a callback.
    for (Button button : buttons)
      button.setSelected(false);
    callback = null;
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
    // The cast truncates the float, so 37.9 selects the button tagged 37.
    setSelected((int)value);
  }
}
