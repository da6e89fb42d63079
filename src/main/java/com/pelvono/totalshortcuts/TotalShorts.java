/*
 * Creates one Repository in onCreate; screens get it by casting getApplicationContext() to
 * TotalShorts and calling getRepository.
 */
package com.pelvono.totalshortcuts;

import android.app.Application;

import com.pelvono.totalshortcuts.db.Repository;

public class TotalShorts extends Application {

    private Repository repository;

    public Repository getRepository() {
        return repository;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.repository = new Repository(this);
    }
}
