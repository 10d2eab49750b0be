package com.teldelor.demo.connections;

import com.teldelor.demo.NavMainDirections;

import w2.t_2;

/**
 * Static-only holder; the private constructor keeps anyone from creating instances of it.
 */
public class ConnectionsListFragmentDirections {
  private ConnectionsListFragmentDirections() {
  }

  /**
   * Delegates to NavMainDirections like every action below; a change to the shared action in
   * NavMainDirections applies to this list screen as well.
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
