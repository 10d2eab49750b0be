package com.teldelor.demo.models.menu

/**
 * An entry of the drawer or the bottom bar: a section, a menu item, or the bar's own hamburger.
 */
interface ApplicationMenuInterface
