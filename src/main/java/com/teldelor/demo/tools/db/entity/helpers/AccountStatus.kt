package com.teldelor.demo.tools.db.entity.helpers

/**
 * Status of an account; value is the stored number.
 */
enum class AccountStatus(val value: Int) {
    Inactive(0),
    Active(1),
    Blocked(2)
}
