/*
 * Builds a map from annotated display names to readable text for an Account's declared fields. The
 * exhibitor-annotated set is used when account.exhibitorRole is Owner, and the account-annotated
 * set otherwise.
 */
package com.teldelor.demo.tools.extension

import com.teldelor.demo.R
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.tools.db.ExhibitorRole
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.libraries.utils.extension.getFieldAccountByAnnotation
import com.teldelor.libraries.utils.extension.getFieldExhibitorByAnnotation
import java.lang.reflect.Field

private fun handleField(account: Account, key: String, map: MutableMap<String, String>, field: Field) {
    val value = field.get(account)
    if (value != null) {
        // Collections are joined with commas, and Booleans become the checkbox on/off strings.
        // Null fields and values whose toString is empty add no entry.
        val text = when (value) {
            is Iterable<*> -> value.joinToString(", ")
            is Boolean -> EPApplication.appResources.getString(if (value) R.string.checkbox_on else R.string.checkbox_off)
            else -> value.toString().takeIf { it.isNotEmpty() }
        }
        if (text != null) map[key] = text
    }
}

fun Account.mapProfileFields(): Map<String, String> {
    val map = mutableMapOf<String, String>()
    // Every declared field, private ones included, is made accessible first so handleField can
    // read it through reflection.
    javaClass.declaredFields.onEach { it.isAccessible = true }.forEach { field ->
        // annotated name -> displayable field value
        if (account.exhibitorRole == ExhibitorRole.Owner) {
            field.getFieldExhibitorByAnnotation {
                handleField(this, it, map, field)
            }
        } else {
            field.getFieldAccountByAnnotation {
                handleField(this, it, map, field)
            }
        }
    }
    return map
}
