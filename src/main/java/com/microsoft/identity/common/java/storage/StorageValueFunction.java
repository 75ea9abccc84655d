/*
 * Adapts one storage object and one fixed name into a Function: apply passes the storage, that
 * name and the given string to the static a method and returns its result unchanged. Both fields
 * are set once at construction.
 */
package com.microsoft.identity.common.java.storage;

import java.util.function.Function;

/**
 * {@link StringSeparatedMultiTypeNameValueStorage#a} call binding to {@link Function}
 */
public final class StorageValueFunction implements Function<String, Object> {

    public final StringSeparatedMultiTypeNameValueStorage storage;
    public final String name;

    public StorageValueFunction(final StringSeparatedMultiTypeNameValueStorage storage, final String name) {
        this.storage = storage;
        this.name = name;
    }

    @Override
    public final Object apply(String value) {
        return StringSeparatedMultiTypeNameValueStorage.a(this.storage, this.name, value);
    }
}
