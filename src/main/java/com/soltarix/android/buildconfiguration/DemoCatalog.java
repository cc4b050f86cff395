/*
 * Reads the demo_effects string array from resources into a list of effect names that a demo build
 * may use without a purchase.
 */
package com.soltarix.android.buildconfiguration;

import android.content.Context;

import com.soltarix.android.amplitubeua.R;

import java.util.Arrays;
import java.util.List;

/** The effects a demo build may pick outright, by name, from the demo_effects string-array. */
public final class DemoCatalog
{
  private final List<String> unlockedEffects;

  private DemoCatalog(Context context)
  {
    // Arrays.asList keeps the array's length, so add or remove on the returned list throws.
    // getInstance builds a new catalog and reads the resource again on every call.
    unlockedEffects = Arrays.asList(context.getResources().getStringArray(R.array.demo_effects));
  }

  public static DemoCatalog getInstance(Context context)
  {
    return new DemoCatalog(context);
  }

  public List<String> getUnlockedEffects()
  {
    return unlockedEffects;
  }
}
