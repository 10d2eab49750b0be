package com.teldelor.demo.content;

import com.teldelor.demo.NavMainDirections;

import w2.t_2;

/**
 * Static-only holder; the private constructor prevents creating instances of it.
 */
public class ContentsListFragmentDirections {
  private ContentsListFragmentDirections() {
  }

  /**
   * Forwards to NavMainDirections, as the rest do; editing the shared action there alters where
   * this content list navigates too.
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
