package com.quadarix.livedata;

import java.util.List;

/**
 * The live data domain types a dataset has.
 */
public class ActiveLiveDataModel {

    private final List<String> domainTypes;

    public ActiveLiveDataModel(List<String> domainTypes) {
        this.domainTypes = domainTypes;
    }

    public List<String> getDomainTypes() {
        return domainTypes;
    }
}
