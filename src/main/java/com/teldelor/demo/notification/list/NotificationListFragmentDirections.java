/*
 * Gives the notification list screen its navigation directions by forwarding each of its eight
 * no-argument factories to NavMainDirections, so leaving this screen uses the app-wide
 * destinations rather than actions of its own.
 */
package com.teldelor.demo.notification.list;

import com.teldelor.demo.NavMainDirections;

import androidx.navigation.NavDirections;

public class NotificationListFragmentDirections {
  /**
   * Private with an empty body, which blocks instances; callers use the static factories directly,
   * and each call returns whatever NavMainDirections produces.
   */
  private NotificationListFragmentDirections() {
  }

  public static NavDirections actionMainMenuFragment() {
    return NavMainDirections.actionMainMenuFragment();
  }

  public static NavDirections actionExhibitorsListFragment() {
    return NavMainDirections.actionExhibitorsListFragment();
  }

  public static NavDirections actionSessionsListFragment() {
    return NavMainDirections.actionSessionsListFragment();
  }

  public static NavDirections actionSessionPagerFragment() {
    return NavMainDirections.actionSessionPagerFragment();
  }

  public static NavDirections actionWebViewFragment() {
    return NavMainDirections.actionWebViewFragment();
  }

  public static NavDirections actionUserProfileFragment() {
    return NavMainDirections.actionUserProfileFragment();
  }

  public static NavDirections actionUserBadgeFragment() {
    return NavMainDirections.actionUserBadgeFragment();
  }

  public static NavDirections actionCompanyProfileFragment() {
    return NavMainDirections.actionCompanyProfileFragment();
  }
}
