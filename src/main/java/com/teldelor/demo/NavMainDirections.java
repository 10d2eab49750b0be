/*
 * Builds the argument-less NavDirections for the global actions of the navigation graph. Each
 * static factory wraps one generated action id in an ActionOnlyNavDirections, which a
 * NavController follows with an empty argument bundle.
 */
package com.teldelor.demo;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

/**
 * The global actions of the main navigation graph; they carry no arguments.
 */
public class NavMainDirections {
  /**
   * Private, so the class is only a holder of static factories and is never instantiated.
   */
  private NavMainDirections() {
  }

  @NonNull
  public static NavDirections actionMainMenuFragment() {
    // Each call returns a new object that carries only the action id.
    return new ActionOnlyNavDirections(R.id.action_mainMenuFragment);
  }

  @NonNull
  public static NavDirections actionExhibitorsListFragment() {
    return new ActionOnlyNavDirections(R.id.action_exhibitorsListFragment);
  }

  @NonNull
  public static NavDirections actionSessionsListFragment() {
    return new ActionOnlyNavDirections(R.id.action_sessionsListFragment);
  }

  @NonNull
  public static NavDirections actionSessionPagerFragment() {
    return new ActionOnlyNavDirections(R.id.action_sessionPagerFragment);
  }

  @NonNull
  public static NavDirections actionWebViewFragment() {
    return new ActionOnlyNavDirections(R.id.action_webViewFragment);
  }

  @NonNull
  public static NavDirections actionUserProfileFragment() {
    return new ActionOnlyNavDirections(R.id.action_userProfileFragment);
  }

  @NonNull
  public static NavDirections actionUserBadgeFragment() {
    return new ActionOnlyNavDirections(R.id.action_userBadgeFragment);
  }

  @NonNull
  public static NavDirections actionCompanyProfileFragment() {
    return new ActionOnlyNavDirections(R.id.action_companyProfileFragment);
  }
}
