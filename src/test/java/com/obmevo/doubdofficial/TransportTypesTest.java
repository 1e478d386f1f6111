/*
 * Checks equality, hash codes and toString of four value types from the transport library's cct.a
 * package. Each value comes from its builder or static factory and must be an instance of the
 * expected concrete class. Each test builds an equal value separately, then varies one field at a
 * time. Expected hashes are rebuilt by hand from M, so any change in the library's field order or
 * hashing fails a number here.
 */
package com.obmevo.doubdofficial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.datatransport.cct.a.zza;
import com.google.android.datatransport.cct.a.zze;
import com.google.android.datatransport.cct.a.zzg;
import com.google.android.datatransport.cct.a.zzl;
import com.google.android.datatransport.cct.a.zzn;
import com.google.android.datatransport.cct.a.zzo;
import com.google.android.datatransport.cct.a.zzq;
import com.google.android.datatransport.cct.a.zzv;
import com.google.android.datatransport.cct.a.zzx;
import com.google.android.datatransport.cct.a.zzy;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The value types of the transport backend, reached through the library's own factories. */
@RunWith(RobolectricTestRunner.class)
public class TransportTypesTest {

    /**
     * Multiplier the expected hashes are rebuilt from. In (M ^ a) * M ^ b, Java applies * before
     * ^, so it reads ((M ^ a) * M) ^ b.
     */
    private static final int M = 1000003;

    @Test
    public void clientInfo() {
        zza device = zza.zza().zza(29).zza();
        zzq info = zzq.zza().zza(zzq.zzb.zzb).zza(device).zza();
        assertTrue(info instanceof zzg);
        zzq same = zzq.zza().zza(zzq.zzb.zzb).zza(zza.zza().zza(29).zza()).zza();
        assertEquals(info, same);
        assertEquals(info.hashCode(), same.hashCode());
        assertEquals((M ^ zzq.zzb.zzb.hashCode()) * M ^ device.hashCode(), info.hashCode());
        // Leaving out either field breaks equality, so both fields must take part in equals.
        assertNotEquals(info, zzq.zza().zza(zzq.zzb.zzb).zza());
        assertNotEquals(info, zzq.zza().zza(device).zza());
        assertNotEquals(info, "ANDROID");
        assertEquals(zzq.zza().zza(), zzq.zza().zza());
        // With both fields unset, each contributes 0, so the hash is (M ^ 0) * M ^ 0 = M * M; this
        // overflows int the same way on both sides.
        assertEquals(M * M, zzq.zza().zza().hashCode());
        assertEquals("ClientInfo{clientType=ANDROID, androidClientInfo=" + device + "}", info.toString());
    }

    @Test
    public void networkConnectionInfo() {
        zzy wifi = zzy.zza().zza(zzy.zzc.zzb).zza(zzy.zzb.zza).zza();
        assertTrue(wifi instanceof zzn);
        assertEquals(wifi, zzy.zza().zza(zzy.zzc.zzb).zza(zzy.zzb.zza).zza());
        assertNotEquals(wifi, zzy.zza().zza(zzy.zzc.zza).zza(zzy.zzb.zza).zza());
        assertNotEquals(wifi, zzy.zza().zza(zzy.zzc.zzb).zza());
        // equals must answer false for null instead of throwing.
        assertFalse(wifi.equals(null));
        assertEquals(zzy.zza().zza(), zzy.zza().zza());
        assertEquals((M ^ zzy.zzc.zzb.hashCode()) * M ^ zzy.zzb.zza.hashCode(), wifi.hashCode());
        assertEquals("NetworkConnectionInfo{networkType=WIFI, mobileSubtype=UNKNOWN_MOBILE_SUBTYPE}", wifi.toString());
        // Unset fields must print as null rather than fail.
        assertEquals("NetworkConnectionInfo{networkType=null, mobileSubtype=null}", zzy.zza().zza().toString());
    }

    @Test
    public void batchedLogRequest() {
        List<zzv> one = Collections.singletonList(null);
        zzo batch = zzo.zza(one);
        assertTrue(batch instanceof zze);
        // A fresh ArrayList with the same content must compare equal, so equality goes by list
        // content and not by list class.
        assertEquals(batch, zzo.zza(new ArrayList<>(one)));
        assertNotEquals(batch, zzo.zza(Collections.emptyList()));
        // Collections.singletonList(null).hashCode() is 31 * 1 + 0 = 31, so the expected hash is
        // 31 ^ M.
        assertEquals(one.hashCode() ^ M, batch.hashCode());
        assertEquals("BatchedLogRequest{logRequests=[null]}", batch.toString());
        // A null list must fail at once with a NullPointerException carrying this exact message;
        // the AssertionError fires only if nothing is thrown.
        try {
            zzo.zza(null);
            throw new AssertionError("null list accepted");
        } catch (NullPointerException e) {
            assertEquals("Null logRequests", e.getMessage());
        }
    }

    @Test
    public void logResponse() throws Exception {
        // Parses the nextRequestWaitMillis field from a JSON reader through the static factory;
        // the accessor must then give back 42.
        zzx r = zzx.zza(new StringReader("{\"nextRequestWaitMillis\": 42}"));
        assertTrue(r instanceof zzl);
        assertEquals(42L, r.zza());
        assertEquals(new zzl(42), r);
        assertNotEquals(new zzl(43), r);
        assertEquals(M ^ 42, r.hashCode());
        // A long field is folded to int by XOR of its high and low halves: for (1L << 32) | 5 that
        // is 1 ^ 5 = 4, so the expected hash is M ^ 4.
        assertEquals(M ^ (1 ^ 5), new zzl((1L << 32) | 5).hashCode());
        assertEquals("LogResponse{nextRequestWaitMillis=42}", r.toString());
    }
}
