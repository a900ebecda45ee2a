// Stand-in for the UMP SDK's FormError (not the UMP SDK). The consent stand-ins never fail, so none
// is ever made.
package com.google.android.ump;

public class FormError {
}
