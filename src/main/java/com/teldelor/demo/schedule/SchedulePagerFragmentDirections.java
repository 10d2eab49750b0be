package com.teldelor.demo.schedule;

import com.teldelor.demo.NavMainDirections;

import w2.t_2;

/**
 * Holds no state and cannot be instantiated. Every action comes from NavMainDirections, so
 * changing a destination there changes it for this screen too.
 */
public class SchedulePagerFragmentDirections {
  private SchedulePagerFragmentDirections() {
  }

  /**
   * Each method returns the shared action unchanged, with no arguments added for this screen.
   */
  public static t_2 actionMainMenuFragment() {
    return NavMainDirections.actionMainMenuFragment();
  }

  public static t_2 actionExhibitorsListFragment() {
    return NavMainDirections.actionExhibitorsListFragment();
  }

  public static t_2 actionSessionsListFragment() {
    return NavMainDirections.actionSessionsListFragment();
  }

  public static t_2 actionSessionPagerFragment() {
    return NavMainDirections.actionSessionPagerFragment();
  }

  public static t_2 actionWebViewFragment() {
    return NavMainDirections.actionWebViewFragment();
  }

  public static t_2 actionUserProfileFragment() {
    return NavMainDirections.actionUserProfileFragment();
  }

  public static t_2 actionUserBadgeFragment() {
    return NavMainDirections.actionUserBadgeFragment();
  }

  public static t_2 actionCompanyProfileFragment() {
    return NavMainDirections.actionCompanyProfileFragment();
  }
}
