/*
 * Fragment built on BaseFragment2 that inflates the for_example_fragment layout and leaves both
 * overridden hooks empty.
 */
package com.zaldelix.handigo.simple;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.handigo.lavela.R;

import base.BaseFragment2;

public class ForExampleFragment extends BaseFragment2 {

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself, and passing true would attach it twice.
        View v = inflater.inflate(R.layout.for_example_fragment, container, false);

        return v;
    }

    @Override
    protected void initViews() {

    }

    @Override protected void onRestoreState(Bundle savedInstanceState) {

    }
}
