package com.google.android.datatransport.cct.a;

/**
 * Stand-in for transport-backend-cct 2.2.0's empty marker class zzm, the unused last parameter of
 * zzn's constructor. javac can't read the library's own zzm.class (its EnclosingMethod names zzn,
 * whose name zzm's does not start with), so this plain class takes its place.
 */
final class zzm {
}
