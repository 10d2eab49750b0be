package com.teldelor.demo.interfaces

/**
 * A screen with a drawer tells its fragments whether the options menu is hidden while the drawer
 * is open.
 */
interface DrawerControllerEnableMenuInterface {
    fun hideOptionsMenu(): Boolean
}
