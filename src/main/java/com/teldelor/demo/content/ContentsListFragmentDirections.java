/*
 * Supplies the contents list with eight navigation actions by delegating each static method to
 * NavMainDirections and returning its NavDirections as is. The class stores nothing and takes no
 * arguments, so results depend only on NavMainDirections.
 */
package com.teldelor.demo.content;

import com.teldelor.demo.NavMainDirections;

import androidx.navigation.NavDirections;

public class ContentsListFragmentDirections {
  /**
   * Private constructor, because the class exists only for its static methods.
   */
  private ContentsListFragmentDirections() {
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
