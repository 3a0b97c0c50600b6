/*
 * Generic holder for a single value that cannot be reassigned.
 */
package com.obtabex.lovemessages.net;

public class FinalWrapper<T> {
    public final T value;

    public FinalWrapper(T value) {
        this.value = value;
    }
}
