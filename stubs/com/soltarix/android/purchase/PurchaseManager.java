/*
 * Stand-in for the app store's billing service, which is not part of this project: nothing is
 * bought. Only a test's own call to setPurchased marks a name bought.
 */
package com.soltarix.android.purchase;

import android.content.Context;

import java.util.HashSet;

public final class PurchaseManager
{
  private static final PurchaseManager instance = new PurchaseManager();
  private final HashSet<String> purchased = new HashSet<>();

  public static PurchaseManager getInstance(Context context)
  {
    return instance;
  }

  public boolean isPurchased(String name)
  {
    return purchased.contains(name);
  }

  public void setPurchased(String name)
  {
    purchased.add(name);
  }
}
