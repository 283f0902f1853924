/* Stand-in for Google Play services' obfuscated com.google.android.gms.common.internal.c_2, the
 * client settings handed to a service client. The project only passes it on; no member is called. */
package com.google.android.gms.common.internal;

public class c_2 {
}
