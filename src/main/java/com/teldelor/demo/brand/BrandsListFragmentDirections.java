package com.teldelor.demo.brand;

import com.teldelor.demo.NavMainDirections;

import w2.t_2;

/**
 * Static-only holder; the private constructor blocks instantiation, so reach the actions through
 * the class name.
 */
public class BrandsListFragmentDirections {
  private BrandsListFragmentDirections() {
  }

  /**
   * Every action here delegates to NavMainDirections, so these are the shared main-graph actions;
   * retargeting one there also changes it for this screen.
   */
  public static t_2 actionCompanyProfileFragment() {
    return NavMainDirections.actionCompanyProfileFragment();
  }

  public static t_2 actionExhibitorsListFragment() {
    return NavMainDirections.actionExhibitorsListFragment();
  }

  public static t_2 actionMainMenuFragment() {
    return NavMainDirections.actionMainMenuFragment();
  }

  public static t_2 actionSessionPagerFragment() {
    return NavMainDirections.actionSessionPagerFragment();
  }

  public static t_2 actionSessionsListFragment() {
    return NavMainDirections.actionSessionsListFragment();
  }

  public static t_2 actionUserBadgeFragment() {
    return NavMainDirections.actionUserBadgeFragment();
  }

  public static t_2 actionUserProfileFragment() {
    return NavMainDirections.actionUserProfileFragment();
  }

  public static t_2 actionWebViewFragment() {
    return NavMainDirections.actionWebViewFragment();
  }
}
