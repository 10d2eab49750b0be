/*
 * Forwards eight navigation actions for the contact screen to NavMainDirections. Every method is
 * stateless and returns exactly what its namesake there returns, so this class changes only the
 * name callers use, not where navigation goes.
 */
package com.teldelor.demo.contacts;

import com.teldelor.demo.NavMainDirections;

import androidx.navigation.NavDirections;

public class ContactFragmentDirections {
  /**
   * Private so no instance can be created; call the static methods directly.
   */
  private ContactFragmentDirections() {
  }

  /**
   * Every method below follows one pattern: a single call with no arguments, and the result
   * returned as is.
   */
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
