package com.teldelor.demo.models.menu

/**
 * The bottom bar's button that opens the drawer.
 */
object ApplicationMenuSystemHamburger : ApplicationMenuInterface
