/*
 * The main screen sets its layout, then on first creation puts a stomp slot fragment and an amp
 * slot fragment into their containers.
 */
package com.soltarix.android.amplitube.activity;

import android.app.Activity;
import android.os.Bundle;

import com.soltarix.android.amplitube.slot.AmpSlot2Fragment;
import com.soltarix.android.amplitube.slot.StompSlotFragment;
import com.soltarix.android.amplitubeua.R;

public class MainActivity extends Activity
{
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // The layout must be set before the transaction, because the fragments are added into the
    // stomp_slot and amp_slot containers inside it.
    setContentView(R.layout.activity_main);
    // The fragment manager restores both slots itself after a restart.
    if (savedInstanceState == null)
      getFragmentManager().beginTransaction()
        .add(R.id.stomp_slot, StompSlotFragment.newInstance(0))
        .add(R.id.amp_slot, AmpSlot2Fragment.newInstance2(2))
        .commit();
  }
}
