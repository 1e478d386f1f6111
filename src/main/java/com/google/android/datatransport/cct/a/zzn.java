/*
 * Immutable pair of a network type and a mobile subtype, either of which may be null. Instances
 * come from the nested zza builder: each setter stores one field and returns the builder so calls
 * chain, then zza() passes both fields to the constructor. Two instances are equal when both
 * fields are equal, with null matching null.
 */
package com.google.android.datatransport.cct.a;

public final class zzn extends zzy {
    private final zzy.zzc zza;
    private final zzy.zzb zzb;

    public zzn(
            zzy.zzc networkType,
            zzy.zzb mobileSubtype,
            zzm ignored) {
        this.zza = networkType;
        this.zzb = mobileSubtype;
    }

    public zzy.zzb zzb() {
        return zzb;
    }

    public zzy.zzc zzc() {
        return zza;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof zzy) {
            zzn that = (zzn) o;
            return ((this.zza == null ? that.zza == null : this.zza.equals(that.zza))
                    && (this.zzb == null ? that.zzb == null : this.zzb.equals(that.zzb)));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the type first and then the subtype, multiplying by 1000003 before each XOR, so
        // swapping two values changes the result. A null field adds 0.
        int h = 1;
        h *= 1000003;
        h ^= (zza == null) ? 0 : this.zza.hashCode();
        h *= 1000003;
        h ^= (zzb == null) ? 0 : this.zzb.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "NetworkConnectionInfo{"
                + "networkType=" + zza + ", "
                + "mobileSubtype=" + zzb
                + "}";
    }

    /**
     * Both fields start null, so a field left unset stays null in the built object. The builder
     * can be reused, and each zza() makes a new instance from the values set so far.
     */
    public static final class zza extends zzy.zza {
        private zzy.zzb zzb;
        private zzy.zzc zza;

        @Override
        public zzy.zza zza(zzy.zzc networkType) {
            this.zza = networkType;
            return this;
        }

        @Override
        public zzy.zza zza(zzy.zzb mobileSubtype) {
            this.zzb = mobileSubtype;
            return this;
        }

        @Override
        public zzy zza() {
            return new zzn(
                    zza,
                    zzb,
                    null);
        }
    }

}
