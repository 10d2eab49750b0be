package com.teldelor.demo.tools.db.entity.helpers

/**
 * Base of the account-like list items (accounts, participants, sponsors).
 */
abstract class Favorite : FavoriteInterface, Imaginable {
    abstract val exhibitor: Exhibitor?
    abstract val country: String?
}
