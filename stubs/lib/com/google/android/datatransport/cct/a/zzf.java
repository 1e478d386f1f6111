package com.google.android.datatransport.cct.a;

/**
 * Stand-in for transport-backend-cct 2.2.0's empty marker class zzf, the unused last parameter of
 * zzg's constructor. javac can't read the library's own zzf.class (its EnclosingMethod names zzg,
 * whose name zzf's does not start with), so this plain class takes its place.
 */
final class zzf {
}
