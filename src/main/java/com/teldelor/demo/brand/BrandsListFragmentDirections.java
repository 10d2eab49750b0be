/*
 * Collects eight navigation actions available from this list screen. Each static method forwards
 * to the method of the same name on NavMainDirections and returns its NavDirections unchanged, so
 * destinations and any arguments are defined there, not here.
 */
package com.teldelor.demo.brand;

import com.teldelor.demo.NavMainDirections;

import androidx.navigation.NavDirections;

public class BrandsListFragmentDirections {
  /**
   * Private so the class is only a holder of static factories and is never instantiated.
   */
  private BrandsListFragmentDirections() {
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
