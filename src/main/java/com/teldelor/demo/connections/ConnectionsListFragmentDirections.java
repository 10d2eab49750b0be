/*
 * Lets the connections list reach eight navigation actions through a class of its own, while the
 * NavDirections each method returns comes straight from the same-named method on
 * NavMainDirections. Because nothing is added or stored, renaming or retargeting an action must be
 * done in NavMainDirections and in every per-screen class that forwards to it.
 */
package com.teldelor.demo.connections;

import com.teldelor.demo.NavMainDirections;

import androidx.navigation.NavDirections;

public class ConnectionsListFragmentDirections {
  /**
   * Private constructor, because the class is for static use only.
   */
  private ConnectionsListFragmentDirections() {
  }

  public static NavDirections actionCompanyProfileFragment() {
    return NavMainDirections.actionCompanyProfileFragment();
  }

  public static NavDirections actionExhibitorsListFragment() {
    return NavMainDirections.actionExhibitorsListFragment();
  }

  public static NavDirections actionMainMenuFragment() {
    return NavMainDirections.actionMainMenuFragment();
  }

  public static NavDirections actionSessionPagerFragment() {
    return NavMainDirections.actionSessionPagerFragment();
  }

  public static NavDirections actionSessionsListFragment() {
    return NavMainDirections.actionSessionsListFragment();
  }

  public static NavDirections actionUserBadgeFragment() {
    return NavMainDirections.actionUserBadgeFragment();
  }

  public static NavDirections actionUserProfileFragment() {
    return NavMainDirections.actionUserProfileFragment();
  }

  public static NavDirections actionWebViewFragment() {
    return NavMainDirections.actionWebViewFragment();
  }
}
