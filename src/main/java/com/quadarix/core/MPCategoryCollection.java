/*
 * Copies the given category list at construction, so later changes to the caller's list do not
 * show here; a null list makes the constructor throw.
 */
package com.quadarix.core;

import java.util.ArrayList;
import java.util.List;

/**
 * The categories of a solution.
 */
public class MPCategoryCollection {

    private final List<MPCategory> categories;

    MPCategoryCollection(List<MPCategory> categories) {
        this.categories = new ArrayList<>(categories);
    }

    public List<MPCategory> getCategoryList() {
        return categories;
    }
}
