/*
 * A Gson type token that captures ArrayList<MPUserRole> as a concrete generic type; the loader
 * argument is ignored.
 */
package com.quadarix.core;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class UserRoleListTypeForString extends TypeToken<ArrayList<MPUserRole>> {
    UserRoleListTypeForString(UserRoleCollectionLoader loader) {
    }
}
