/*
 * A panel gives each control a parameter number and itself as delegate, then pushes values in
 * through setValue.
 */
package com.soltarix.android.amplitube.widget;

import com.soltarix.android.amplitube.slot.panel.SlotPanel;

/** A view on a panel that shows one parameter and hands its changes to the panel. */
public interface Control
{
  void setParameter(int parameter);

  int getParameter();

  void setDelegate(SlotPanel delegate);

  void setValue(float value);
}
