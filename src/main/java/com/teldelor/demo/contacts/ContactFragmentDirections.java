package com.teldelor.demo.contacts;

import com.teldelor.demo.NavMainDirections;

import w2.t_2;

/**
 * Static-only holder; instances cannot be created because the constructor is private.
 */
public class ContactFragmentDirections {
  private ContactFragmentDirections() {
  }

  /**
   * All eight actions simply forward to NavMainDirections, so the contact screen has no actions of
   * its own and follows any change made there.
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
