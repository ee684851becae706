// Stand-in for the ads SDK's banner view, which Maven Central does not serve: a bare type.
package com.google.android.gms.ads;

/**
 * Unlike the SDK's AdView, which is a view, this has no methods.
 */
public class AdView {
}
