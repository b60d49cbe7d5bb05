/*
 * Replaces the android-lockpattern library (com.haibison.android.lockpattern), which no registry
 * serves: only the members this app calls, written from its callers.
 */
package com.haibison.android.lockpattern.util;

/**
 * The configured encrypter class cannot be loaded as an IEncrypter.
 */
public class InvalidEncrypterException extends RuntimeException {
}
