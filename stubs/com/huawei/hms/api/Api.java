// Stand-in for Huawei HMS (HMS SDK 2.x, not served): an API a HuaweiApiClient is built with.
package com.huawei.hms.api;

public class Api<O> {
    private final String name;

    public Api(String name) {
        this.name = name;
    }
}
