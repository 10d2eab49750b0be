package com.quadarix.core;

/**
 * The MPDataSet class
 */
public class MPDataSet {
    @JsonKey.FieldAlias("id")
    private String id;

    @JsonKey.FieldAlias("name")
    private String name;

    /**
     * Cannot be constructed outside this class, and id and name have no setters.
     */
    private MPDataSet() {}

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
