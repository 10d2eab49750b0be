/*
 * Captures ArrayList<MPUserRole> as a Gson TypeToken so a JSON array decodes into that list type.
 */
package com.quadarix.core;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class UserRoleListType extends TypeToken<ArrayList<MPUserRole>> {
    UserRoleListType(UserRoleCollectionLoader loader) {
    }
}
