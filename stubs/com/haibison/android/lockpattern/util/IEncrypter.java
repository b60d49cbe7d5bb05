/*
 * Replaces the android-lockpattern library (com.haibison.android.lockpattern), which no registry
 * serves: only the members this app calls, written from its callers.
 */
package com.haibison.android.lockpattern.util;

import android.content.Context;

import com.haibison.android.lockpattern.widget.LockPatternView;

import java.util.List;

/**
 * Turns a stored, encrypted pattern back into its cells.
 */
public interface IEncrypter {

    List<LockPatternView.Cell> decrypt(Context context, char[] encryptedPattern);
}
