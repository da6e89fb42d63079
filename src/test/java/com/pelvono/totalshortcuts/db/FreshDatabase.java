/*
 * Sets DatabaseHelper's private static sInstance to null through reflection; the null receiver
 * works because the field is static.
 */
package com.pelvono.totalshortcuts.db;

import java.lang.reflect.Field;

/**
 * DatabaseHelper keeps one static instance, while Robolectric gives each test a new application
 * and data folder: forgetting the instance makes the next getInstance open the new folder's file.
 */
public final class FreshDatabase {

    public static void forgetHelper() throws Exception {
        Field instance = DatabaseHelper.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }
}
