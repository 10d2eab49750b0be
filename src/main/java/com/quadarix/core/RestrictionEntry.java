package com.quadarix.core;

import java.util.List;

/**
 * One graph element index and the restriction names listed for it.
 */
class RestrictionEntry {
    @JsonKey.FieldAlias("index")
    public int index;

    @JsonKey.FieldAlias("restrictions")
    public List<String> restrictions;
}
