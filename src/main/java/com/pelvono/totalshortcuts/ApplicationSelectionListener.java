/*
 * Callbacks for a clicked application row, with its position, and a favorite checkbox change.
 */
package com.pelvono.totalshortcuts;

import com.pelvono.totalshortcuts.db.Application;

public interface ApplicationSelectionListener {

    void onApplicationClick(int position, Application application);

    void onFavoriteToggled(Application application, boolean isChecked);
}
