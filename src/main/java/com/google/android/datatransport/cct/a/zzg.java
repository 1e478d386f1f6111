/*
 * Immutable value that pairs a client type with android client info; either may be null. It is
 * built through the nested zza builder. equals, hashCode and toString each handle a null field,
 * and zzb and zzc return the two fields. The third constructor argument is not stored.
 */
package com.google.android.datatransport.cct.a;

public final class zzg extends zzq {

    private final zzq.zzb clientType;
    private final com.google.android.datatransport.cct.a.zza androidClientInfo;

    public zzg(zzq.zzb clientType, com.google.android.datatransport.cct.a.zza androidClientInfo, zzf accessMarker) {
        this.clientType = clientType;
        this.androidClientInfo = androidClientInfo;
    }

    @Override
    public final boolean equals(Object object) {
        // Identity returns true at once. Otherwise each field is compared: two nulls count as
        // equal, and a null against a non-null as unequal.
        if (object == this) {
            return true;
        }
        if (object instanceof zzq) {
            zzq.zzb clientType = this.clientType;
            if (clientType == null) {
                if (((zzg)object).clientType != null) {
                    return false;
                }
            } else if (!clientType.equals(((zzg)object).clientType)) {
                return false;
            }
            com.google.android.datatransport.cct.a.zza androidClientInfo = this.androidClientInfo;
            if (androidClientInfo != null) {
                return androidClientInfo.equals(((zzg)object).androidClientInfo);
            } else if (((zzg)object).androidClientInfo == null) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        zzq.zzb clientType = this.clientType;
        int hashCode = 0;
        int i = clientType == null ? 0 : clientType.hashCode();
        int hashCode2 = i ^ 1000003;
        com.google.android.datatransport.cct.a.zza androidClientInfo = this.androidClientInfo;
        if (androidClientInfo != null) {
            hashCode = androidClientInfo.hashCode();
        }
        // The result is (h1 ^ 1000003) * 1000003 ^ h2, where a null field hashes to 0 and int
        // overflow wraps; with both fields null it is 1000003 * 1000003 = -721379959.
        return hashCode2 * 1000003 ^ hashCode;
    }

    @Override
    public final String toString() {
        // String.valueOf prints "null" for an absent field, as in ClientInfo{clientType=null,
        // androidClientInfo=null}.
        String valueOf = String.valueOf(this.clientType);
        String valueOf2 = String.valueOf(this.androidClientInfo);
        StringBuilder stringBuilder = new StringBuilder(valueOf.length() + 46 + valueOf2.length());
        stringBuilder.append("ClientInfo{clientType=");
        stringBuilder.append(valueOf);
        stringBuilder.append(", androidClientInfo=");
        stringBuilder.append(valueOf2);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    public final com.google.android.datatransport.cct.a.zza zzb() {
        return androidClientInfo;
    }

    public final zzq.zzb zzc() {
        return clientType;
    }


    /**
     * Mutable builder whose zza setters store their argument and return this for chaining. The
     * no-argument zza() creates the zzg, and any unset field stays null.
     */
    public static final class zza extends zzq.zza {
        private zzq.zzb clientType;
        private com.google.android.datatransport.cct.a.zza androidClientInfo;

        @Override
        public final zzq.zza zza(zzq.zzb clientType) {
            this.clientType = clientType;
            return this;
        }

        @Override
        public final zzq.zza zza(com.google.android.datatransport.cct.a.zza androidClientInfo) {
            this.androidClientInfo = androidClientInfo;
            return this;
        }

        @Override
        public final zzq zza() {
            // The new object copies the current field references, so later setter calls do not
            // change it.
            return new zzg(this.clientType, this.androidClientInfo, null);
        }

    }
}
