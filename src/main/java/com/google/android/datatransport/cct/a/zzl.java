/*
 * Immutable value holding one wait time in milliseconds. It equals any zzx whose zza() returns the
 * same number, and its toString labels the number.
 */
package com.google.android.datatransport.cct.a;

public final class zzl extends zzx {
    private final long zza;

    public zzl(long nextRequestWaitMillis) {
        this.zza = nextRequestWaitMillis;
    }


    @Override
    public long zza() {
        return zza;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof zzx) {
            zzx that = (zzx) o;
            return (this.zza == that.zza());
        }
        return false;
    }

    @Override
    public int hashCode() {
        long h = 1;
        h *= 1000003;
        // Folds the high 32 bits onto the low ones so both halves count. For example, zza = 1L<<32
        // gives h = (1L<<32) | 1000002, which becomes 1000002 after the int cast.
        h ^= (zza >>> 32) ^ zza;
        return (int) h;
    }

    @Override
    public String toString() {
        return "LogResponse{nextRequestWaitMillis=" + zza + "}";
    }

}
