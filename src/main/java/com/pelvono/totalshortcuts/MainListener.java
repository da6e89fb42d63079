/*
 * Host-activity callbacks for a chosen application and a changed favorite flag.
 */
package com.pelvono.totalshortcuts;

import com.pelvono.totalshortcuts.db.Application;

public interface MainListener {
    void onApplicationSelected(Application application);

    void onFavoriteChanged(Application application, boolean isChecked);
}
