/*
 * Stand-in for the in-app store and global menu, which are not part of this project: each page
 * is handed on as an ACTION_VIEW intent for its url.
 */
package com.soltarix.android.globalmenu;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class GlobalMenuManager
{
  private static final GlobalMenuManager instance = new GlobalMenuManager();

  public static GlobalMenuManager getInstance()
  {
    return instance;
  }

  public void openUrl(Context context, String url)
  {
    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
  }

  /** Opens the menu at its first page. */
  public void open(Context context)
  {
    openUrl(context, "appurl://menu.html");
  }
}
