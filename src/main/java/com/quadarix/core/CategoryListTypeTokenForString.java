/*
 * Subclassing TypeToken keeps ArrayList<MPCategory>, generics included, for Gson to read.
 */
package com.quadarix.core;

import java.util.ArrayList;

class CategoryListTypeTokenForString extends com.google.gson.reflect.TypeToken<ArrayList<MPCategory>> {
    CategoryListTypeTokenForString(CategoryLoader loader) {}
}
