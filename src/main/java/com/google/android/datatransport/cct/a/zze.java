/*
 * Immutable value type that wraps a non-null list of zzv items; equality, hash and text depend on
 * that list alone. equals accepts any zzo whose zza() returns an equal list. toString renders
 * BatchedLogRequest{logRequests=...}.
 */
package com.google.android.datatransport.cct.a;

import java.util.List;
import java.util.Objects;

public final class zze extends zzo {

    private final List<zzv> logRequests;

    public zze(List<zzv> logRequests) {
        // A null list fails here with "Null logRequests" instead of later in equals or hashCode.
        this.logRequests = Objects.requireNonNull(logRequests, "Null logRequests");
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof zzo) {
            zzo another = (zzo)other;
            return this.logRequests.equals(another.zza());
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Example: an empty list has hash 1, giving 1 ^ 1000003 = 1000002.
        return logRequests.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.logRequests);
        StringBuilder stringBuilder = new StringBuilder(valueOf.length() + 22);
        stringBuilder.append("BatchedLogRequest{");
        stringBuilder.append("logRequests=");
        stringBuilder.append(valueOf);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    @Override
    public final List<zzv> zza() {
        return logRequests;
    }

}
