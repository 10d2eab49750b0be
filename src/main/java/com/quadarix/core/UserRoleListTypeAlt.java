package com.quadarix.core;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class UserRoleListTypeAlt extends TypeToken<ArrayList<MPUserRole>> {
    UserRoleListTypeAlt(UserRoleCollectionLoader loader) {
    }
}
