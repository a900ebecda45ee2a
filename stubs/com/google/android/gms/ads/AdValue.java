// Stand-in for the Google Mobile Ads SDK's AdValue (not the SDK): no paid event ever carries one.
package com.google.android.gms.ads;

public class AdValue {
}
