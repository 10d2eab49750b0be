/*
 * Gives the buyers list its own entry point to eight navigation actions. Each one is a one-line
 * pass-through to NavMainDirections that returns the same NavDirections it produces, and no state
 * is kept, so calls may happen in any order and changing a target means editing NavMainDirections.
 */
package com.teldelor.demo.buyer;

import com.teldelor.demo.NavMainDirections;

import androidx.navigation.NavDirections;

public class BuyersListFragmentDirections {
  /**
   * No instances: only the static forwarding methods are meant to be used.
   */
  private BuyersListFragmentDirections() {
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
