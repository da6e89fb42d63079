package com.pelvono.totalshortcuts;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.pelvono.totalshortcuts.holder.InstanceHolder;

public class BaseFragment extends Fragment {

    @Override
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);
    }

    @Override
    public void j() {
        super.j();
        // Each fragment is registered with InstanceHolder in j() and removed in k().
        InstanceHolder.getInstance().a(this);
    }

    @Override
    public void k() {
        super.k();
        InstanceHolder.getInstance().b(this);
    }
}
