/*
 * Base fragment that keeps the host context cast to CustomMainActivity when attached, then calls
 * construct() once the activity is created. Subclasses override construct() to build their views,
 * and the default construct() only calls the empty loadDatas().
 */
package com.lantelin.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.lantelin.CustomMainActivity;

public class FragmentParent extends Fragment {
    protected CustomMainActivity activity;

    public FragmentParent() {
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if this fragment is attached to any other kind of
        // activity.
        this.activity = (CustomMainActivity) activity;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        construct();
    }

    public void construct(){
        loadDatas();
    }
    public void loadDatas(){}

}
