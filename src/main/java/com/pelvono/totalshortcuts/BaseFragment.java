/*
 * Base fragment whose lifecycle hooks tie every subclass to the InstanceHolder singleton while it
 * is resumed, calling the superclass first in each hook; onCreate only delegates.
 */
package com.pelvono.totalshortcuts;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.pelvono.totalshortcuts.holder.InstanceHolder;

public class BaseFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each fragment is registered with InstanceHolder in onResume() and removed in onPause().
        InstanceHolder.getInstance().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        InstanceHolder.getInstance().unregister(this);
    }
}
